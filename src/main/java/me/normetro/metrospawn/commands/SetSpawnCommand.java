/*
 * Handles the set-spawn command. A player with the permission named in config saves their current
 * position through Spawn.setSpawn and receives the SetSpawn lines. A player without it receives
 * the NoPermMessage lines, and any other sender gets the InstanceofPlayer text. Every branch
 * returns true, so Bukkit never prints the usage text.
 */
package me.normetro.metrospawn.commands;

import java.io.File;

import me.normetro.metrospawn.MetroSpawn;
import me.normetro.metrospawn.Spawn;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SetSpawnCommand implements CommandExecutor{

	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
		File file = new File("plugins/MetroSpawn", "config.yml");
		// config.yml is reloaded on each use, so edited messages apply without a restart.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission(MetroSpawn.getString("Spawn.SetSpawnPermission"))) {
				Spawn.setSpawn(p);
				for(String setspawn : cfg.getStringList("Message.SetSpawn")) {
					p.sendMessage(setspawn.replace("&", "§").replace("%PREFIX%", MetroSpawn.getPrefix()));
				}
				return true;
			} else {
				for(String noperm : cfg.getStringList("Message.NoPermMessage")) {
					p.sendMessage(noperm.replace("&", "§").replace("%PREFIX%", MetroSpawn.getPrefix()));
				}
				return true;
			}
		}
		// Reached only by senders that are not players, such as the console.
		sender.sendMessage(MetroSpawn.getString("Spawn.InstanceofPlayer"));
		return true;
	}

}
