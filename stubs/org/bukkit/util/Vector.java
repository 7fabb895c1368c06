//Stand-in for Bukkit's Vector
package org.bukkit.util;

import org.bukkit.Location;
import org.bukkit.World;

public class Vector {
	public double x, y, z;
	public Vector(double x, double y, double z) {this.x = x; this.y = y; this.z = z;}

	public Vector subtract(Vector other) {
		x -= other.x; y -= other.y; z -= other.z;
		return this;
	}
	public double length() {return Math.sqrt(x * x + y * y + z * z);}
	public Location toLocation(World world) {return new Location(world, x, y, z);}
}
