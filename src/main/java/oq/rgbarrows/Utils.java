package oq.rgbarrows;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.FluidCollisionMode;
import org.bukkit.Location;
import org.bukkit.entity.AbstractArrow;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class Utils {
	
	RGBArrows pl;
	public Utils(RGBArrows pl) {
		this.pl = pl;
	}
	
	public String format(String message) {
		if(message.startsWith(pl.settings.getString("negateformat"))) {
			// Always drops exactly two leading characters, and skips the message template.
			message = message.substring(2);
		}
		else message = pl.msgConfig.getString("messageformat").replace("{message}", message);
		return ChatColor.translateAlternateColorCodes('&', message);
	}
	
	/**
	 * Stop arrow glowing, stop its team management, and remove references of it from plugin
	 * @param arrow The arrow to work on
	 */
	public void stopGlowing(AbstractArrow arrow) {
		// Glowing is turned off even for arrows that are no longer tracked.
		arrow.setGlowing(false);
		// Makes repeated calls harmless, including the several removals queued for invalid arrows.
		if(pl.arrows.get(arrow) == null) return; //If already removed
		pl.arrows.get(arrow).unregister();
		pl.arrows.remove(arrow);
	}
	
	/**
	 * Stop arrow glowing with a delay, stop its team management, and remove references of it from plugin
	 * @param arrow The arrow to work on
	 * @param delayInSeconds The delay in seconds
	 */
	public void stopGlowingLater(AbstractArrow arrow, double delayInSeconds) {
		new BukkitRunnable() {
			@Override
			public void run() {
				stopGlowing(arrow);
			}
		}.runTaskLater(pl, (long) (delayInSeconds * 20));
	}
	
	public boolean canSee(Player player, Location location) {
		Vector player2location = location.toVector().subtract(player.getEyeLocation().toVector());
		// Traces exactly the eye-to-location distance. Any solid block in between hides the
		// location, while fluids and passable blocks are ignored.
		if(player.getWorld().rayTraceBlocks(player.getEyeLocation(), player2location, player2location.length(),
				FluidCollisionMode.NEVER, true) == null) {
			return true;
		}
		else return false;
	}
	
}
