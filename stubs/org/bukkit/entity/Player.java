// Stand-in for Bukkit.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerMoveEvent;

public class Player implements CommandSender {

	private final String name;
	private final UUID uuid = UUID.randomUUID();
	private Location location;
	// server
	public boolean op;
	public final List<String> messages = new ArrayList<>();

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
		messages.add(message);
	}
	/**
	 * Ignores the name and returns op; Bukkit checks the named permission.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}
	public UUID getUniqueId() {
		return uuid;
	}
	public Location getLocation() {
		return location;
	}
	/**
	 * Always returns true, and no teleport event fires.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		System.out.println(name + " is teleported to " + location);
		return true;
	}
	// server
	public void walk(Location to) throws ReflectiveOperationException {
		Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(this, location, to));
		location = to;
	}
}
