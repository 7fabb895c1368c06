/*
 * Drives the RGBArrows plug-in through the stub Server: players join, arrows are shot and hit,
 * ticks pass and commands are typed. The tests then check glow, scoreboard teams, the flags each
 * client received and the YAML files written. Setup starts every test with ProtocolLib present and
 * alice holding rgb.admin and rgb.use. Tests read plug-in fields such as arrows, settings and
 * fileManager directly, and time passes only through Server.tick.
 */
package oq.rgbarrows;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.AbstractArrow;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.scoreboard.Team;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

//Each test enables the plug-in through plugin.yml on a fresh stand-in server
class RGBArrowsTest {
	@TempDir File folder;
	Server server;
	RGBArrows pl;
	Player alice;

	@BeforeEach
	void enable() throws Exception {
		server = new Server(folder, true);
		pl = (RGBArrows) server.plugin;
		alice = server.join("alice", 0, 1, 0, "rgb.admin", "rgb.use");
	}

	File data(String name) {return new File(pl.getDataFolder(), name + ".yml");}

	@Test
	void enableWritesDefaultsAndKeepsUserValues() throws Exception {
		assertEquals("&cUsage: {usage}", YamlConfiguration.loadConfiguration(data("messages")).getString("usage"));
		// The settings file is cut to delay: 9 alone; after the reload the saved file keeps that
		// user value and regains the default removedelay of 2.
		Files.write(data("settings").toPath(), "delay: 9\n".getBytes());
		pl.fileManager.reloadAllSettingsData();
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(data("settings"));
		assertEquals(9, saved.getLong("delay"));
		assertEquals(2, saved.getDouble("removedelay"));
	}

	@Test
	void playersArrowsGlowInATeamOfTheirOwn() throws Exception {
		AbstractArrow arrow = server.shoot("alice", 0, 1, 5);
		assertTrue(arrow.glowing);
		assertTrue(pl.arrows.get(arrow).entries.contains(arrow.getUniqueId().toString()));
		// skeleton names no player, so the shooter is a plain Entity and the arrow is not made to
		// glow.
		assertFalse(server.shoot("skeleton", 0, 1, 5).glowing);
		// With usepermissions on, alice's rgb.use still gives a glowing arrow, while bob, who
		// joins with no permissions, gets none.
		pl.settings.values.put("usepermissions", true);
		assertTrue(server.shoot("alice", 0, 1, 5).glowing);
		assertFalse(server.shoot(server.join("bob", 0, 1, 0).name, 0, 1, 5).glowing);
	}

	@Test
	void coloursCycleUntilTheArrowLeavesTheWorld() throws Exception {
		AbstractArrow arrow = server.shoot("alice", 0, 1, 5);
		Team team = pl.arrows.get(arrow);
		server.tick(5);
		assertNotNull(team.color);
		// Once the arrow is marked invalid it still glows 20 ticks later, but 5 ticks after that
		// it has stopped and its team is gone.
		arrow.valid = false;
		server.tick(20);
		assertTrue(arrow.glowing);
		server.tick(5);
		assertFalse(arrow.glowing);
		assertTrue(server.scoreboard.teams.isEmpty());
	}

	@Test
	void arrowStopsGlowingRemovedelayAfterItHitsABlock() throws Exception {
		AbstractArrow arrow = server.shoot("alice", 0, 1, 5), other = server.shoot("alice", 0, 1, 5);
		server.callEvent(new ProjectileHitEvent(arrow, arrow.location));
		server.callEvent(new ProjectileHitEvent(other, null));
		// With the default removedelay of 2, the block-hitting arrow stops glowing on tick 40,
		// while other, whose hit named no block, keeps glowing.
		server.tick(39);
		assertTrue(arrow.glowing);
		server.tick(1);
		assertFalse(arrow.glowing);
		assertFalse(server.scoreboard.teams.containsValue(pl.arrows.get(arrow)));
		assertTrue(other.glowing);
	}

	@Test
	void reloadChecksPermissionAndArgumentsThenReadsBothFiles() throws Exception {
		Player bob = server.join("bob", 0, 1, 0);
		server.command(bob, "/rgbreload");
		assertEquals("§6[RGBArrows] §r§cYou do not have permission.", bob.messages.get(0));
		server.command(alice, "/rgbrl", "now");
		assertEquals("§6[RGBArrows] §r§cUsage: /rgbreload", alice.messages.get(0));
		// messages.yml is cut to a single messageformat line, so the reload reply comes out in §a
		// with no prefix.
		Files.write(data("messages").toPath(), "messageformat: '&a{message}'\n".getBytes());
		server.command(alice, "/rgbrl");
		assertEquals("§aPlugin reloaded!", alice.messages.get(1));
		// format turns !!&cPlain into §cPlain: the !! is removed and & becomes §.
		assertEquals("§cPlain", pl.utils.format("!!&cPlain"));
	}

	@Test
	void onlyPlayersWithNoBlockInTheWayAreToldTheArrowGlows() throws Exception {
		for(boolean protocolLib : new boolean[] {true, false}) {
			server = new Server(folder, protocolLib);
			Player alice = server.join("alice", 0, 1, 0), bob = server.join("bob", 10, 1, 0);
			// The block at x 5 stands between alice at x 0 and the arrow at x 9, while bob at x 10
			// has a clear line to it.
			server.world.blocks.add(World.block(5, 1, 0));
			AbstractArrow arrow = server.shoot("bob", 9, 1, 1);
			server.tick(1);
			// With ProtocolLib, alice's client is sent flags 0 for the arrow; without it,
			// setGlowing broadcasts 64 to every online player.
			assertEquals(protocolLib ? 0 : 64, (byte) alice.seen.get(arrow.getEntityId()));
			assertEquals(64, (byte) bob.seen.get(arrow.getEntityId()));
		}
	}

	@Test
	void disableStopsEveryArrow() throws Exception {
		AbstractArrow arrow = server.shoot("alice", 0, 1, 5);
		pl.onDisable();
		assertFalse(arrow.glowing);
		assertTrue(server.scoreboard.teams.isEmpty());
	}

	@Test
	void fileManagerFindsDataByName() {
		assertNull(pl.fileManager.getLocalData("unknown"));
		pl.fileManager.saveData("extra", pl.msgConfig);
		assertEquals("&cUsage: {usage}", pl.fileManager.getConcreteData("extra").getString("usage"));
	}
}
