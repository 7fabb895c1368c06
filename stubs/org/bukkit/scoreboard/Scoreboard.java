//Stand-in for Bukkit's Scoreboard
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
	public final Map<String, Team> teams = new HashMap<String, Team>();

	/**
	 * Accepts a null name, which Bukkit rejects.
	 */
	public Team registerNewTeam(String name) {
		if(teams.containsKey(name)) throw new IllegalArgumentException("Team " + name + " exists");
		Team team = new Team(name, this);
		teams.put(name, team);
		return team;
	}
}
