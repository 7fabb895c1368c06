//Stand-in for Bukkit's static access to the server, its scoreboard manager and its plugin manager
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.entity.Player;

public final class Bukkit {
	public static Server server;
	/**
	 * Bukkit returns a ScoreboardManager, not the server.
	 */
	public static Server getScoreboardManager() {return server;}
	public static Server getPluginManager() {return server;}
	public static Collection<Player> getOnlinePlayers() {return server.players.values();}
	public static Logger getLogger() {return Logger.getLogger("Minecraft");}
}
