/*
 * Runs the plugin through its enable and disable hooks and its setspawn and spawn commands, then
 * checks chat replies, console output and saved YAML. Each test first calls enable, which empties
 * plugins/MetroSpawn, can write a config with every true turned to false, routes System.out into
 * the console buffer, loads the main class named in plugin.yml and makes Steve an operator.
 * Movement goes through walk, so the plugin sees a move event for each step. Delayed teleports
 * advance only through BukkitRunnable.tick.
 */
package me.normetro.metrospawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.junit.Test;

public class MetroSpawnTest {

	private static final String PREFIX = "§8[§6MetroSpawn§8]§r ";
	/**
	 * createWorld returns the existing World for a name, so all test instances share one.
	 */
	private final World world = Bukkit.createWorld("world");
	private final Player steve = new Player("Steve", new Location(world, 0, 64, 0));
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();
	private JavaPlugin plugin;

	private void enable(boolean delay) throws Exception {
		File dir = new File("plugins/MetroSpawn");
		dir.mkdirs();
		// Deleting leftovers makes every test a first start, with no saved spawn and no config.
		for(File file : dir.listFiles()) {
			file.delete();
		}
		// For the no-delay case, the shipped config is written with each "true" as "false";
		// saveDefaultConfig copies only when the file is missing, so this version stays.
		if(!delay) {
			String config = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), "UTF-8");
			Files.write(new File(dir, "config.yml").toPath(), config.replace("true", "false").getBytes("UTF-8"));
		}
		// Set before loading so the enable messages reach the buffer.
		System.setOut(new PrintStream(console, true, "UTF-8"));
		plugin = Bukkit.getPluginManager().loadPlugin();
		plugin.onEnable();
		steve.op = true;
	}
	private void run(CommandSender sender, String label) {
		plugin.getCommand(label).execute(sender, label, new String[0]);
	}
	private void assertTold(Player p, String message) {
		// Only the latest message counts, and PREFIX is added to the expected text.
		assertEquals(PREFIX + message, p.messages.get(p.messages.size() - 1));
	}
	private void assertConsoleTold(String line) throws Exception {
		// The console sender prints "[console] " before each message, so a check that spans
		// several lines must repeat that tag on each one.
		assertTrue(console.toString("UTF-8").contains("[console] " + line + "\n"));
	}
	private String at() {
		return steve.getLocation().toString();
	}
	private void walk(double x, double z) throws Exception {
		steve.walk(new Location(world, x, 64, z));
	}
	private void setSpawnAndWalkAway() throws Exception {
		walk(5.5, 5.5);
		run(steve, "setspawn");
		walk(90, 90);
	}

	@Test
	public void startSavesConfigAndTellsTheConsole() throws Exception {
		enable(true);
		assertTrue(new File("plugins/MetroSpawn/config.yml").isFile());
		assertConsoleTold(PREFIX + "§aVersion: §71.0\n[console] " + PREFIX + "§aAuthor: §7[normetro]\n[console] " + PREFIX
				+ "§aWebsite: §7normetro.me\n[console] §aMetroSpawn was enabled.");
	}

	@Test
	public void stopTellsTheConsole() throws Exception {
		enable(true);
		// Clears enable's output so only disable's lines can match.
		console.reset();
		plugin.onDisable();
		assertConsoleTold(PREFIX + "§aVersion: §71.0");
		assertConsoleTold("§aMetroSpawn was disabled.");
	}

	@Test
	public void setSpawnSavesWhereThePlayerStands() throws Exception {
		enable(true);
		steve.walk(new Location(world, 12.5, 70, -3.25));
		run(steve, "setspawn");
		assertTold(steve, "§aSpawn set.");
		assertEquals("{World=world, X=12.5, Y=70.0, Z=-3.25, Yaw=0.0, Pitch=0.0}",
				YamlConfiguration.loadConfiguration(new File("plugins/MetroSpawn/loc.yml")).getString("Spawn"));
	}

	@Test
	public void spawnTeleportsAfterTheDelayFromTheFirstStart() throws Exception {
		enable(true);
		setSpawnAndWalkAway();
		run(steve, "spawn");
		assertTold(steve, "§7Teleport in §e3 §7seconds.");
		// After 59 ticks Steve has not moved; the 60th tick moves him, matching the three seconds
		// announced.
		BukkitRunnable.tick(59);
		assertEquals("world 90.0 64.0 90.0", at());
		BukkitRunnable.tick(1);
		assertEquals("world 5.5 64.0 5.5", at());
		assertTold(steve, "§aWelcome!");
	}

	@Test
	public void walkingIntoAnotherBlockCancelsTheTeleport() throws Exception {
		enable(true);
		setSpawnAndWalkAway();
		run(steve, "spawn");
		// The floors of 90.9 and 90.2 still give block 90,90, so the teleport stays pending; 91,90
		// is a new block and cancels it.
		walk(90.9, 90.2);
		assertTold(steve, "§7Teleport in §e3 §7seconds.");
		walk(91, 90);
		assertTold(steve, "§cTeleport cancelled.");
		BukkitRunnable.tick(100);
		assertEquals("world 91.0 64.0 90.0", at());
	}

	@Test
	public void spawnWithoutDelayTeleportsAtOnceOnceASpawnIsSet() throws Exception {
		enable(false);
		run(steve, "spawn");
		// No spawn exists because enable deleted loc.yml.
		assertTold(steve, "§cNo spawn set.");
		assertEquals("world 0.0 64.0 0.0", at());
		setSpawnAndWalkAway();
		run(steve, "spawn");
		assertEquals("world 5.5 64.0 5.5", at());
		assertTold(steve, "§aWelcome!");
	}

	@Test
	public void commandsRefusePlayersWithoutPermissionAndTheConsole() throws Exception {
		enable(true);
		Player alex = new Player("Alex", steve.getLocation());
		for(String label : new String[] {"setspawn", "spawn"}) {
			run(alex, label);
			assertTold(alex, "§cNo permission.");
			// Reset so that a console line from an earlier pass cannot satisfy the contains check.
			console.reset();
			run(Bukkit.getConsoleSender(), label);
			assertConsoleTold(PREFIX + "§cPlayers only.");
		}
	}
}
