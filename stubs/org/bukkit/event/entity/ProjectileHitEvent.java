//Stand-in for Bukkit's ProjectileHitEvent; the hit block is null when the projectile hit no block
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public class ProjectileHitEvent {
	final Entity projectile;
	final Location hitBlock;
	public ProjectileHitEvent(Entity projectile, Location hitBlock) {this.projectile = projectile; this.hitBlock = hitBlock;}
	public Entity getEntity() {return projectile;}
	/**
	 * Bukkit returns a Block here.
	 */
	public Location getHitBlock() {return hitBlock;}
}
