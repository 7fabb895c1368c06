//Stand-in for Bukkit's Location, also for a block and an entity's bounding box
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	public final World world;
	public final double x, y, z;
	public Location(World world, double x, double y, double z) {this.world = world; this.x = x; this.y = y; this.z = z;}

	public Vector toVector() {return new Vector(x, y, z);}
	public Vector getCenter() {return toVector();}
}
