/*
 * Handles /rgbreload and its alias rgbrl. It requires the rgb.admin permission and exactly zero
 * arguments. It then reloads every settings and messages file through the file manager and
 * confirms to the sender.
 */
package oq.rgbarrows.commands;

import java.util.Arrays;
import java.util.HashSet;

import oq.rgbarrows.RGBArrows;
import oq.rgbarrows.abstracts.PluginCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class RGBReload extends PluginCommand {

	public RGBReload(RGBArrows pl) {
		super(pl);
		this.name = "rgbreload";
		this.usage = "/rgbreload";
		this.correctArgs = 0; //No arguments needed for this command
		this.aliases = new HashSet<String>(Arrays.asList("rgbrl"));
	}

	@Override
	public void execute(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Passing true sends the "no permissions" message on denial.
		if(!hasPermission(sender, "rgb.admin", true)) return; //Fail-Fast Invocation
		if(!isArgsNumberCorrect(args.length)) {
			sendUsage(sender); //Fail-Fast Invocation
			return;
		}
		
		this.pl.fileManager.reloadAllSettingsData();
		sender.sendMessage(pl.utils.format("Plugin reloaded!"));
	}

}
