//Stand-in for Bukkit's Team
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;

public class Team {
	public final String name;
	final Scoreboard scoreboard;
	public final Set<String> entries = new HashSet<String>();
	public ChatColor color;
	Team(String name, Scoreboard scoreboard) {this.name = name; this.scoreboard = scoreboard;}

	public void addEntry(String entry) {entries.add(entry);}
	public void setColor(ChatColor color) {this.color = color;}
	/**
	 * Unlike Bukkit, an unregistered team stays usable here.
	 */
	public void unregister() {scoreboard.teams.remove(name);}
}
