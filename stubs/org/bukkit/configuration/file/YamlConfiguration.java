//Stand-in for Bukkit's YamlConfiguration: reads YAML with SnakeYAML
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	//A missing file gives an empty configuration
	public static YamlConfiguration loadConfiguration(File file) {
		try {
			return loadConfiguration(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
		} catch (FileNotFoundException e) {
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration configuration = new YamlConfiguration();
		try(Reader in = reader) {
			// Malformed YAML throws out of this method, where Bukkit logs the error and returns an
			// empty configuration.
			Map<String, Object> loaded = new Yaml().load(in);
			if(loaded != null) configuration.values.putAll(loaded);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return configuration;
	}
}
