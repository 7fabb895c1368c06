//Stand-in for Bukkit's BukkitRunnable: the server runs it on the tick it is due
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	public long due, period; //period 0 runs once

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		runTaskLater(plugin, delay);
		this.period = Math.max(1, period);
	}
	/**
	 * Scheduling twice adds the task twice; Bukkit throws.
	 */
	public void runTaskLater(JavaPlugin plugin, long delay) {
		due = Bukkit.server.ticks + delay;
		Bukkit.server.tasks.add(this);
	}
}
