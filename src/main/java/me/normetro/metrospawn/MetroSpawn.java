package me.normetro.metrospawn;

import java.io.File;

import me.normetro.metrospawn.commands.SetSpawnCommand;
import me.normetro.metrospawn.commands.SpawnCommand;
import me.normetro.metrospawn.listener.PlayerMoveListener;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class MetroSpawn extends JavaPlugin {
	
	ConsoleCommandSender ccs = Bukkit.getConsoleSender();
	
	static File file = new File("plugins/MetroSpawn", "config.yml");
	/**
	 * Loaded when the class initializes, before onEnable has run saveDefaultConfig, so on a first
	 * start this may read a file that does not exist yet.
	 */
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static boolean teleportDelay = cfg.getBoolean("Spawn.TeleportDelay");

	@Override
	public void onEnable() {
		load();
		ccs.sendMessage(getPrefix()+"§aVersion: §7"+this.getDescription().getVersion());
		ccs.sendMessage(getPrefix()+"§aAuthor: §7"+this.getDescription().getAuthors());
		ccs.sendMessage(getPrefix()+"§aWebsite: §7"+this.getDescription().getWebsite());
		ccs.sendMessage("§aMetroSpawn was enabled.");

	}

	@Override
	public void onDisable() {	
		ccs.sendMessage(getPrefix()+"§aVersion: §7"+this.getDescription().getVersion());
		ccs.sendMessage(getPrefix()+"§aAuthor: §7"+this.getDescription().getAuthors());
		ccs.sendMessage(getPrefix()+"§aWebsite: §7"+this.getDescription().getWebsite());
		ccs.sendMessage("§aMetroSpawn was disabled.");
	}
	
	private void load() {
		saveDefaultConfig();
		// Read again after saveDefaultConfig so the flag comes from the file on disk. It is only
		// read here, so a changed value applies from the next enable.
		teleportDelay = YamlConfiguration.loadConfiguration(file).getBoolean("Spawn.TeleportDelay");
		loadCommands();
		loadListener();
		
	}
	public void loadCommands() {
		getCommand("spawn").setExecutor(new SpawnCommand());
		getCommand("setspawn").setExecutor(new SetSpawnCommand());
	}
	public void loadListener() {
		Bukkit.getPluginManager().registerEvents(new PlayerMoveListener(), this);
	}
	/**
	 * Reads config.yml on every call, so prefix edits apply without a restart. Message.Prefix must
	 * exist, or replace throws NullPointerException.
	 */
	public static String getPrefix() {
		File file = new File("plugins/MetroSpawn", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		return cfg.getString("Message.Prefix").replace('&', '§');
	}
	/**
	 * %PREFIX% is inserted before the '&' to '§' conversion. The prefix is already converted, so
	 * both end up using '§' codes.
	 */
	public static String getString(final String path) {
		File file = new File("plugins/MetroSpawn", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        return cfg.getString(path).replace("%PREFIX%", getPrefix()).replace('&', '§');
    }
	public static Plugin getInstance() {
		return getPlugin(MetroSpawn.class);
	}
}
