// Stand-in for Bukkit.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin implements Plugin {

	private static JavaPlugin instance;
	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public JavaPlugin() {
		instance = this;
	}
	public void onEnable() {
	}
	public void onDisable() {
	}
	public PluginDescriptionFile getDescription() {
		return description;
	}
	public void saveDefaultConfig() {
		File file = new File("plugins/" + description.getName(), "config.yml");
		if(!file.exists()) {
			file.getParentFile().mkdirs();
			try {
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
	public PluginCommand getCommand(String name) {
		return description.getCommands().containsKey(name) ? commands.computeIfAbsent(name, n -> new PluginCommand()) : null;
	}
	/**
	 * Returns the last constructed plugin cast to clazz; Bukkit looks the plugin up by its class.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		return clazz.cast(instance);
	}
}
