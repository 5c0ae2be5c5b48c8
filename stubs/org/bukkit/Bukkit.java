// Stand-in for Bukkit.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;

public class Bukkit {

	private static final ConsoleCommandSender console = new ConsoleCommandSender();
	private static final PluginManager pluginManager = new PluginManager();
	private static final Map<String, World> worlds = new HashMap<>();

	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}
	public static PluginManager getPluginManager() {
		return pluginManager;
	}
	public static World getWorld(String name) {
		return worlds.get(name);
	}
	// server
	public static World createWorld(String name) {
		// Bukkit creates worlds from a WorldCreator; here a name alone makes or reuses one World.
		return worlds.computeIfAbsent(name, World::new);
	}
}
