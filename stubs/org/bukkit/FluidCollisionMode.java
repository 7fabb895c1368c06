//Stand-in for Bukkit's FluidCollisionMode
package org.bukkit;

/**
 * Bukkit also has SOURCE_ONLY and ALWAYS.
 */
public enum FluidCollisionMode {NEVER}
