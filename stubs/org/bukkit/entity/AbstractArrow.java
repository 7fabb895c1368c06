//Stand-in for Bukkit's AbstractArrow
package org.bukkit.entity;

import org.bukkit.Location;

public class AbstractArrow extends Entity {
	public AbstractArrow(Location location) {super(location);}
}
