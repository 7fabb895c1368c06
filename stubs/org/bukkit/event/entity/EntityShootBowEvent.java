//Stand-in for Bukkit's EntityShootBowEvent
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Not cancellable here, unlike Bukkit's event.
 */
public class EntityShootBowEvent {
	final Entity shooter, projectile;
	public EntityShootBowEvent(Entity shooter, Entity projectile) {this.shooter = shooter; this.projectile = projectile;}
	public Entity getEntity() {return shooter;}
	public Entity getProjectile() {return projectile;}
}
