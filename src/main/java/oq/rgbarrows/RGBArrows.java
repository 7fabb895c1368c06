/*
 * Makes arrows shot by players glow in shifting colors. On enable it takes the main scoreboard,
 * registers the listener, loads the config files, registers the reload command and starts two
 * repeating tasks. The shared arrows map links each glowing arrow to its own team: the listener
 * adds entries and Utils.stopGlowing removes them. The first task recolors each team, and the
 * second runs only when ProtocolLib is present and sends per-player glow packets based on line of
 * sight. Settings must be loaded before the first task is scheduled, because its period is read
 * from them.
 */
package oq.rgbarrows;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedDataWatcher;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oq.rgbarrows.abstracts.PluginCommand;
import oq.rgbarrows.commands.RGBReload;
import oq.rgbarrows.managers.EventManager;
import oq.rgbarrows.managers.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.AbstractArrow;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class RGBArrows extends JavaPlugin {

	//INITIALISATION DATA
	public final String version = "1.1.0";
	
    /**
     * Filled in onEnable and searched by onCommand to dispatch by name or alias.
     */
    public ArrayList<PluginCommand> commandList = new ArrayList<PluginCommand>(); //Used on plugin's commands
	public FileManager fileManager = new FileManager(this);
	public Utils utils = new Utils(this);
	
	/**
	 * @return Value of "messages.yml"
	 */
	public FileConfiguration msgConfig;
	/**
	 * @return Value of "settings.yml"
	 */
	public FileConfiguration settings;
	
	public Scoreboard scoreboard;
		
	/**
	 * A team's color sets the glow outline color of its member entity, so each arrow gets a team
	 * to change its color on its own.
	 */
	public Map<AbstractArrow, Team> arrows = new HashMap<AbstractArrow, Team>();
	
    @Override
    public void onEnable() {
    	//Initialise plugin to bukkit
    	scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
    	Bukkit.getPluginManager().registerEvents(new EventManager(this), this);
    	
		//Initialize every other systems
    	fileManager.reloadAllSettingsData();
    	    	
    	commandList.add(new RGBReload(this));
    	
    	//Start glowing task
    	new BukkitRunnable() {
			@Override
			public void run() {
				// Index is (currentTimeMillis + entry hash) mod 16. For example a remainder of 10
				// picks 'a'. The hash offset keeps arrows from all showing the same color at once.
				arrows.entrySet().forEach((entry) -> {
					String colors = "1234567890abcdef";
					char colorCode = colors.charAt((int) ((System.currentTimeMillis()+entry.hashCode())%colors.length()));
					
					entry.getValue().setColor(ChatColor.getByChar(colorCode)); //Set new color
					AbstractArrow currentArrow = entry.getKey();
					// Removal is scheduled rather than done here, because stopGlowing removes from
					// the map being iterated, which would break this forEach.
					if(!currentArrow.isValid()) { //If arrow not valid, make it disappear
						utils.stopGlowingLater(currentArrow, 1);
					}
				});
			}
    	}.runTaskTimer(this, 0L, settings.getLong("delay")); //Change color at X ticks interval (settings.yml)
    	
    	//Start packet task feature (ProtocolLib) 
    	if(Bukkit.getPluginManager().getPlugin("ProtocolLib") != null) {
	    	new BukkitRunnable() {
				@Override
				public void run() {
					arrows.keySet().forEach((arrow) -> {
						// One packet per arrow is reused for every player, with its metadata list
						// rewritten before each send.
						PacketContainer container = new PacketContainer(PacketType.Play.Server.ENTITY_METADATA);
						container.getIntegers().write(0, arrow.getEntityId());
						WrappedDataWatcher watcher = new WrappedDataWatcher();
						WrappedDataWatcher.Serializer serializer = WrappedDataWatcher.Registry.get(Byte.class);
						watcher.setEntity(arrow);
						
						for(Player player : Bukkit.getOnlinePlayers()) {
							if(!utils.canSee(player, arrow.getBoundingBox().getCenter().toLocation(arrow.getWorld()))) {
								// Metadata index 0 is the entity flags byte, and 64 (0x40) is the
								// glowing bit. A block between the player's eyes and the arrow's
								// center clears the flags for that player only.
								watcher.setObject(0, serializer, (byte) 0, true);
							}
							else watcher.setObject(0, serializer, (byte) 64, true);
							container.getWatchableCollectionModifier().write(0, watcher.getWatchableObjects());
							
							try {
								ProtocolLibrary.getProtocolManager().sendServerPacket(player, container);
							} catch (InvocationTargetException e) {
								e.printStackTrace();
							}
						}
					});
				}
	    	}.runTaskTimer(this, 0L, 0L); //Update packet data every tick
    	}
    }

    @Override
    public void onDisable() {
    	//Iterate over a copy, stopGlowing removes entries from the map
    	for(AbstractArrow arrow : new ArrayList<AbstractArrow>(arrows.keySet())) {
    		utils.stopGlowing(arrow);
    	}
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    	// The name is lowercased before matching, and the first command whose name or alias
    	// matches handles it. Returning false lets Bukkit show the registered usage.
    	String sentCmd = cmd.getName().toLowerCase();
    	for(PluginCommand currentCmd : commandList) {
    		if(sentCmd.equals(currentCmd.name) || currentCmd.aliases.contains(sentCmd)) {
    			currentCmd.execute(sender, cmd, commandLabel, args);
    			return true;
    		}
    	}
        return false;
    }
}
