//Stand-in for Bukkit's World: solid blocks at whole coordinates, and a ray through them
package org.bukkit;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.util.Vector;

public class World {
	public final Set<List<Integer>> blocks = new HashSet<List<Integer>>();

	public static List<Integer> block(double x, double y, double z) {
		return Arrays.asList((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	//The first solid block met by stepping 1/64 of a block at a time, or null
	public List<Integer> rayTraceBlocks(Location start, Vector direction, double maxDistance, FluidCollisionMode mode, boolean ignorePassable) {
		double length = direction.length();
		for(double distance = 0; distance <= maxDistance; distance += 1 / 64.0) {
			List<Integer> block = block(start.x + direction.x * distance / length,
					start.y + direction.y * distance / length, start.z + direction.z * distance / length);
			if(blocks.contains(block)) return block;
		}
		return null;
	}
}
