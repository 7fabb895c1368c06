//Stand-in for Bukkit's ChatColor: the 16 colours, in the order of their codes 0-9 and a-f
package org.bukkit;

public enum ChatColor {
	BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY,
	DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE;

	public static ChatColor getByChar(char code) {
		int index = Character.digit(code, 16);
		// Codes k-o and r give null here, but not in Bukkit.
		return index < 0 ? null : values()[index];
	}
}
