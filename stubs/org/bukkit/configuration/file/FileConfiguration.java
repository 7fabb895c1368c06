//Stand-in for Bukkit's FileConfiguration and its options: top-level keys, saved as YAML with SnakeYAML
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	public final Map<String, Object> values = new LinkedHashMap<String, Object>();
	FileConfiguration defaults;
	boolean copyDefaults;

	//A missing key falls back to the defaults
	Object get(String path) {return values.containsKey(path) || defaults == null ? values.get(path) : defaults.get(path);}
	public String getString(String path) {return get(path) == null ? null : String.valueOf(get(path));}
	public boolean getBoolean(String path) {return Boolean.TRUE.equals(get(path));}
	public long getLong(String path) {return (long) getDouble(path);}
	public double getDouble(String path) {return get(path) instanceof Number ? ((Number) get(path)).doubleValue() : 0;}

	public void setDefaults(FileConfiguration defaults) {this.defaults = defaults;}
	/**
	 * options() returns the configuration itself, where Bukkit returns a separate
	 * FileConfigurationOptions object.
	 */
	public FileConfiguration options() {return this;}
	public void copyDefaults(boolean copyDefaults) {this.copyDefaults = copyDefaults;}

	public void save(File file) throws IOException {
		Map<String, Object> saved = new LinkedHashMap<String, Object>(values);
		if(copyDefaults) for(String path : defaults.values.keySet()) saved.putIfAbsent(path, defaults.get(path));
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try(Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(saved, writer);
		}
	}
}
