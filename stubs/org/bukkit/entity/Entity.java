//Stand-in for Bukkit's Entity; a plain one is a mob such as a skeleton
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	static int lastId;
	final int id = ++lastId;
	final UUID uuid = UUID.randomUUID();
	public final Location location;
	public boolean glowing, valid = true;
	public Entity(Location location) {this.location = location;}

	//Broadcasts the flags to every online player's client
	public void setGlowing(boolean glowing) {
		this.glowing = glowing;
		// Bukkit tells only the players tracking the entity.
		for(Player player : Bukkit.getOnlinePlayers()) player.seen.put(id, (byte) (glowing ? 64 : 0));
	}
	public boolean isValid() {return valid;}
	public int getEntityId() {return id;}
	public UUID getUniqueId() {return uuid;}
	public Location getBoundingBox() {return location;}
	public World getWorld() {return location.world;}
}
