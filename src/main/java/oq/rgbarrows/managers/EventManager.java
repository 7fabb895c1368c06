/*
 * Tracks glowing arrows through two Bukkit events. A bow shot by a player marks the arrow glowing,
 * gives it its own scoreboard team and stores the pair in the plugin's arrows map. The permission
 * check applies only when usepermissions is set. A tracked arrow hitting a block is scheduled to
 * stop glowing after removedelay seconds.
 */
package oq.rgbarrows.managers;

import oq.rgbarrows.RGBArrows;

import org.bukkit.entity.AbstractArrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.scoreboard.Team;

public class EventManager implements Listener {
	
	RGBArrows pl;
	public EventManager(RGBArrows pl) {this.pl = pl;}
	
    @EventHandler
    public void entityShootBowEvent(EntityShootBowEvent e) {
    	if(!(e.getEntity() instanceof Player)) return; //Filter non-player shooters
    	
    	if(pl.settings.getBoolean("usepermissions")) { //Only call hasPermission if required
    	    if(!((Player) e.getEntity()).hasPermission("rgb.use")) return; //Check permissions
    	}

    	if(!(e.getProjectile() instanceof AbstractArrow)) return; //Filter non-arrow projectiles
    	AbstractArrow arrow = (AbstractArrow) e.getProjectile();
    	arrow.setGlowing(true);
    	
    	//Create a new team dedicated to this arrow
    	Team team = pl.scoreboard.registerNewTeam("rgb" + arrow.hashCode());
    	// Entities join teams by their UUID string, not by name.
    	team.addEntry(arrow.getUniqueId().toString());
    	
    	pl.arrows.put(arrow, team);//Add arrow to arrow hashmap
    }
    
    @EventHandler
    public void projectileHitEvent(ProjectileHitEvent e) {
    	// Arrows hitting entities are skipped here and stay tracked until the color task finds
    	// them invalid.
    	if(e.getHitBlock() == null) return; //Fail-Fast
    	if(!(e.getEntity() instanceof AbstractArrow)) return; //Fail-Fast
    	if(!pl.arrows.containsKey(e.getEntity())) return; //Fail-Fast
    	
    	// The delay is converted to ticks by multiplying by 20, so 2.5 seconds gives 50 ticks.
    	pl.utils.stopGlowingLater((AbstractArrow) e.getEntity(), pl.settings.getDouble("removedelay"));
    }
}
