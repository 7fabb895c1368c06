package oq.rgbarrows.managers;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import oq.rgbarrows.RGBArrows;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {
	public RGBArrows pl;
		
	//HashMap strings (files) to FileConfiguration
	public Map<String, FileConfiguration> settingsList = new HashMap<String, FileConfiguration>();
	
	final String[] pluginConfigNames = {"settings", "messages"};
	
	public FileManager(RGBArrows pl) {
		this.pl = pl;
    }
	
	/**
	 * Save given data from list to the matching file
	 * @param name The matching file name
	 */
	public void saveLocalData(String name) {
		if(!this.settingsList.containsKey(name)) { //If given data doesn't exist locally
			Bukkit.getLogger().info("Can't save " + name + " as it does not exist locally!");
			return;
		}
		
		try {
			this.settingsList.get(name).save(new File(pl.getDataFolder(), name + ".yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Save a FileConfiguration object to a matching file
	 * @param name The matching file name
	 * @param newData The FileConfiguration to save
	 */
	public void saveData(String name, FileConfiguration newData) {
		try {
			newData.save(new File(pl.getDataFolder(), name + ".yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Return the locally stored FileConfiguration object
	 * @param name The FileConfiguration's matching file name
	 * @return The stored FileConfiguration object, or null if it doesn't exist locally
	 */
	public FileConfiguration getLocalData(String name) {
		if(!this.settingsList.containsKey(name)) { //If given data doesn't exist locally
			Bukkit.getLogger().info("Can't get " + name + " as it does not exist locally!");
			return null;
		}
		else return settingsList.get(name);
	}
	
	/**
	 * Load the matching file to its FileConfiguration object and return it, but DON'T load it locally
	 * @param name The name of the matching file
	 * @return The loaded FileConfiguration object
	 */
	public FileConfiguration getConcreteData(String name) {
		// Not stored in settingsList, so shortcut fields and the saved files are unaffected.
		return initDataFrom(name);
	}
	
	/**
	 * Init a file's data
	 * @param fileName File's name to init
	 * @return Loaded file
	 */
	public FileConfiguration initDataFrom(String fileName) {
		File dataFile = new File(pl.getDataFolder(), fileName + ".yml");
		// This first load is kept only when no bundled resource with this name exists; a missing
		// file then yields an empty configuration.
		YamlConfiguration configuration = YamlConfiguration.loadConfiguration(dataFile); //LOAD EXTERNAL YAML FILE
		
		if(pl.getResource(fileName + ".yml") != null) {
			// Never overwrites an existing user file.
			if(!dataFile.exists())
			{pl.saveResource(fileName + ".yml", false);} //COPY FILE FROM RESOURCES IF MISSING
			
			// Reloads so a freshly copied file is read instead of the earlier empty result.
			configuration = YamlConfiguration.loadConfiguration(dataFile); //LOAD FILE A SECOND TIME
			
			Reader defConfigStream = null; //LOAD DEFAULT YAML FILE RESOURCE
			try {
				defConfigStream = new InputStreamReader(pl.getResource(fileName + ".yml"), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			if (defConfigStream != null) { //SET DEFAULT VALUES AND ASK TO COPY THEM IF NECESSARY
			    YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			    configuration.setDefaults(defConfig);
			    // Keys missing from the user file are taken from the bundled copy and written out
			    // when reloadAllSettingsData saves.
			    configuration.options().copyDefaults(true);
			}
		}
		return configuration;
    }
	
	/**
	 * Reloads (init) all methods needed data (settings.yml, etc) and stock them locally
	 * Automatically called on plugin inclusion and can be called when needed
	 */
	public void reloadAllSettingsData() {
		for(String name : pluginConfigNames) {
			// A new configuration object replaces the old one on every reload.
			FileConfiguration data = initDataFrom(name);
			settingsList.put(name, data);
			// Must follow put, since saveLocalData only saves names already in settingsList.
			// Saving writes any copied default keys to disk.
			this.saveLocalData(name);
		}
		
		// Runs after the loop so msgConfig and settings point to the newly loaded objects.
		updateShortCuts();
	}
	
	/**
	 * Set up the list of shortcuts for the used data
	 */
	private void updateShortCuts() {
		pl.msgConfig = getLocalData("messages");
		pl.settings = getLocalData("settings");
	}
	
}
