//Stand-in for Bukkit's Player, with the entity flags its client last received
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
	public final String name;
	final List<String> permissions;
	public final Map<Integer, Byte> seen = new HashMap<Integer, Byte>();
	public final List<String> messages = new ArrayList<String>();
	public Player(String name, Location eyes, String... permissions) {super(eyes); this.name = name; this.permissions = Arrays.asList(permissions);}

	/**
	 * The eye location is the entity location itself, with no eye-height offset as in Bukkit.
	 */
	public Location getEyeLocation() {return location;}
	public boolean hasPermission(String permission) {return permissions.contains(permission);}
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
