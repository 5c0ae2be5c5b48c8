/*
 * Stores a single spawn point in loc.yml and sends players there, either at once or after a delay
 * read from config.yml. Three static maps keyed by player UUID hold the state shared by
 * requestTeleport, its scheduled task and move. requestTeleport clears the moved flag, marks the
 * player as waiting and stores the task. move cancels that task while the player is waiting. The
 * task clears its own entries when it runs. Every read reloads the YAML from disk, so edits to
 * either file take effect on the next call.
 */
package me.normetro.metrospawn;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Spawn {

	/**
	 * Set to true by move; a player with no entry counts as not moved.
	 */
	private static HashMap<UUID, Boolean> hasMoved = new HashMap<>();
	/**
	 * True from requestTeleport until the task runs or move cancels it.
	 */
	private static HashMap<UUID, Boolean> waitsForTP = new HashMap<>();
	/**
	 * Holds the pending task per player so that move can cancel it.
	 */
	private static HashMap<UUID, BukkitRunnable> runnable = new HashMap<>();

	public static File getFile() {
		// The relative path resolves against the server's working directory.
		return new File("plugins/MetroSpawn", "loc.yml");
	}
	public static YamlConfiguration getYamlConfiguration() {
		return YamlConfiguration.loadConfiguration(getFile());
	}
	public static void setSpawn(final Player p) {
		YamlConfiguration cfg = getYamlConfiguration();
		Location loc = p.getLocation();
		
		cfg.set("Spawn.World", loc.getWorld().getName());
		cfg.set("Spawn.X", loc.getX());
		cfg.set("Spawn.Y", loc.getY());
		cfg.set("Spawn.Z", loc.getZ());
		cfg.set("Spawn.Yaw", loc.getYaw());
		cfg.set("Spawn.Pitch", loc.getPitch());
		
		cfg.options().copyDefaults(true);
		
		try {
			cfg.save(getFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static Location getSpawnLocation() {
		YamlConfiguration cfg = getYamlConfiguration();
		// Pitch and yaw are stored as doubles and cast back to float.
		Location loc = new Location(Bukkit.getWorld(cfg.getString("Spawn.World")), cfg.getDouble("Spawn.X"), 
				cfg.getDouble("Spawn.Y"), cfg.getDouble("Spawn.Z"));
		loc.setPitch((float) cfg.getDouble("Spawn.Pitch"));
		loc.setYaw((float) cfg.getDouble("Spawn.Yaw"));

		return loc;
	}
	public static void teleportToSpawn(final Player p) {
		p.teleport(getSpawnLocation());
	}
	public static void requestTeleport(final Player p) {
		File file = new File("plugins/MetroSpawn", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// A missing key yields 0, which schedules the teleport for the next tick.
		final int time = cfg.getInt("Spawn.Delay_in_seconds");
		String stime = String.valueOf(time);
		for(String delay : cfg.getStringList("Message.DelayMessage")) {
			// Each line turns & into § and fills the placeholders; with a 5 second delay,
			// "&a%time%s" becomes "§a5s".
			p.sendMessage(delay.replace("&", "§").replace("%PREFIX%", MetroSpawn.getPrefix())
					.replace("%time%", stime));
		}
		hasMoved.put(p.getUniqueId(), false);
		waitsForTP.put(p.getUniqueId(), true);
		// The task captures p and cfg, so the welcome lines come from the config as it was loaded
		// at request time.
		BukkitRunnable run = new BukkitRunnable() {
			
			@Override
			public void run() {
				// teleport only if the player stood still for the whole delay
				if(!hasMoved(p)) {
					teleportToSpawn(p);
					for(String welcomespawn : cfg.getStringList("Message.WelcomeSpawn")) {
						p.sendMessage(welcomespawn.replace("&", "§").replace("%PREFIX%", MetroSpawn.getPrefix()));
					}
				}
				// Clearing both entries stops a later move from cancelling a task that has
				// finished.
				waitsForTP.put(p.getUniqueId(), false);
				runnable.remove(p.getUniqueId());
			}
		};
		runnable.put(p.getUniqueId(), run);
		// Bukkit counts 20 ticks per second, so a 3 second delay gives 60 ticks.
		run.runTaskLater(MetroSpawn.getInstance(), time * 20);
		return;
	}
	public static void move(Player p) {
		if(waitsForTP(p)) {
			runnable.get(p.getUniqueId()).cancel();
			runnable.remove(p.getUniqueId());
		}
		// Runs even when nothing was pending, leaving the player marked as moved and not waiting.
		hasMoved.put(p.getUniqueId(), true);
		waitsForTP.put(p.getUniqueId(), false);
	}
	public static boolean hasMoved(Player p) {
		if(hasMoved.containsKey(p.getUniqueId())) {
			return hasMoved.get(p.getUniqueId());
		}
		return false;
	}
	public static boolean waitsForTP(Player p) {
		if(waitsForTP.containsKey(p.getUniqueId())) {
			return waitsForTP.get(p.getUniqueId());
		}
		return false;
	}
}
