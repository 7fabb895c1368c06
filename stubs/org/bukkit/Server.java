//Stand-in for a Minecraft server: loads the plug-in and runs the lines typed into it (see README)
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.comphenix.protocol.ProtocolLibrary;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.AbstractArrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {
	public final File folder; //Holds plugins/
	public final World world = new World();
	public final Scoreboard scoreboard = new Scoreboard();
	public final Map<String, Player> players = new LinkedHashMap<String, Player>();
	public final Map<Integer, AbstractArrow> arrows = new LinkedHashMap<Integer, AbstractArrow>();
	final List<Listener> listeners = new ArrayList<Listener>();
	final Map<String, Object> plugins = new HashMap<String, Object>();
	public final List<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();
	public long ticks;
	public Map<String, Object> description; //plugin.yml
	public JavaPlugin plugin;

	//Creates the class that plugin.yml's main names, and enables it
	public Server(File folder, boolean protocolLib) throws Exception {
		this.folder = folder;
		// ProtocolLib counts as installed only when protocolLib is true, and getPlugin then
		// returns a ProtocolLibrary object where Bukkit would return a Plugin.
		if(protocolLib) plugins.put("ProtocolLib", ProtocolLibrary.getProtocolManager());
		Bukkit.server = this;
		description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugins.put((String) description.get("name"), plugin);
		plugin.onEnable();
	}

	//As the console, which has every permission
	public void sendMessage(String message) {System.out.println(message);}
	public boolean hasPermission(String permission) {return true;}

	public Scoreboard getMainScoreboard() {return scoreboard;}
	public void registerEvents(Listener listener, JavaPlugin plugin) {listeners.add(listener);}
	public Object getPlugin(String name) {return plugins.get(name);}

	public void callEvent(Object event) throws Exception {
		for(Listener listener : listeners) for(Method method : listener.getClass().getMethods()) {
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
		}
	}

	public Player join(String name, double x, double y, double z, String... permissions) {
		players.put(name, new Player(name, new Location(world, x, y, z), permissions));
		return players.get(name);
	}

	//A name that no player has is a mob standing where the arrow is
	public AbstractArrow shoot(String name, double x, double y, double z) throws Exception {
		AbstractArrow arrow = new AbstractArrow(new Location(world, x, y, z));
		arrows.put(arrow.getEntityId(), arrow);
		callEvent(new EntityShootBowEvent(players.containsKey(name) ? players.get(name) : new Entity(arrow.location), arrow));
		return arrow;
	}

	public void tick(long count) {
		for(long i = 0; i < count; i++) {
			ticks++;
			for(BukkitRunnable task : new ArrayList<BukkitRunnable>(tasks)) {
				if(task.due > ticks) continue;
				task.run();
				if(task.period > 0) task.due = ticks + task.period;
				else tasks.remove(task);
			}
		}
	}

	//Routes a label that plugin.yml declares as a command or alias to the plug-in
	public void command(CommandSender sender, String... words) {
		// Only a declared name or alias matches here, with no plugin-prefixed form such as
		// name:command as Bukkit allows.
		String label = words[0].substring(1).toLowerCase();
		for(Map.Entry<?, ?> command : ((Map<?, ?>) description.get("commands")).entrySet()) {
			Object aliases = ((Map<?, ?>) command.getValue()).get("aliases");
			if(command.getKey().equals(label) || aliases instanceof List && ((List<?>) aliases).contains(label)) {
				plugin.onCommand(sender, new Command((String) command.getKey()), label, Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	void list() {
		for(AbstractArrow arrow : arrows.values()) {
			String line = arrow.getEntityId() + (arrow.valid ? " in world" : " gone") + (arrow.glowing ? ", glowing" : ", not glowing") + ", team ";
			Team team = null;
			for(Team each : scoreboard.teams.values()) if(each.entries.contains(arrow.getUniqueId().toString())) team = each;
			line += team == null ? "none" : team.name + " " + team.color;
			for(Player player : players.values()) line += ", " + player.name + " sees " + player.seen.get(arrow.getEntityId());
			System.out.println(line);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] w = line.trim().split("\\s+");
			try {
				switch(w[0]) {
				case "": break;
				case "join": server.join(w[1], Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Arrays.copyOfRange(w, 5, w.length)); break;
				case "block": server.world.blocks.add(World.block(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]))); break;
				case "shoot": System.out.println(server.shoot(w[1], Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])).getEntityId()); break;
				case "hit": server.callEvent(new ProjectileHitEvent(server.arrows.get(Integer.valueOf(w[1])), server.arrows.get(Integer.valueOf(w[1])).location)); break;
				case "remove": server.arrows.get(Integer.valueOf(w[1])).valid = false; break;
				case "tick": server.tick(Long.parseLong(w[1])); break;
				case "list": server.list(); break;
				default:
					if(w[0].startsWith("/")) server.command(server, w);
					else server.command(server.players.get(w[0]), Arrays.copyOfRange(w, 1, w.length));
				}
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		server.plugin.onDisable();
	}
}
