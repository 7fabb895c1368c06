//Stand-in for Bukkit's JavaPlugin
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin {
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {return false;}

	public File getDataFolder() {return new File(Bukkit.server.folder, "plugins/" + Bukkit.server.description.get("name"));}
	public InputStream getResource(String filename) {return getClass().getClassLoader().getResourceAsStream(filename);}

	public void saveResource(String resourcePath, boolean replace) {
		File file = new File(getDataFolder(), resourcePath);
		// Keeps an existing file without Bukkit's logged warning; a missing resource gives
		// NullPointerException, not IllegalArgumentException.
		if(file.exists() && !replace) return;
		file.getParentFile().mkdirs();
		try(InputStream in = getResource(resourcePath)) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
