/*
 * Handles the spawn command for players with the use permission. It refuses when no spawn has been
 * saved. Otherwise the teleportDelay flag chooses between a delayed request through
 * Spawn.requestTeleport and an immediate teleport with the WelcomeSpawn lines. Players without the
 * permission get NoPermMessage, and other senders get InstanceofPlayer.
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

public class SpawnCommand implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		File file = new File("plugins/MetroSpawn", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission(MetroSpawn.getString("Spawn.UseSpawnPermission"))) {
				// A null result for the Spawn key means loc.yml holds no saved point, so the
				// player gets SpawnNotExists and no teleport runs.
				if(Spawn.getYamlConfiguration().getString("Spawn") == null) {
					for(String spawnnotexists : cfg.getStringList("Message.SpawnNotExists")) {
						p.sendMessage(spawnnotexists.replace("&", "§").replace("%PREFIX%", MetroSpawn.getPrefix()));
					}
					return true;
				}
				if(MetroSpawn.teleportDelay) {	
					// requestTeleport sends the delay lines itself and later the welcome lines,
					// then control falls through to the final return.
					Spawn.requestTeleport(p);
				} else {
					p.teleport(Spawn.getSpawnLocation());
					for(String welcomespawn : cfg.getStringList("Message.WelcomeSpawn")) {
						p.sendMessage(welcomespawn.replace("&", "§").replace("%PREFIX%", MetroSpawn.getPrefix()));
					} 
					return true;
				}
			} else {
				for(String noperm : cfg.getStringList("Message.NoPermMessage")) {
					p.sendMessage(noperm.replace("&", "§").replace("%PREFIX%", MetroSpawn.getPrefix()));
				}
				return true;
			}
		} else {
			sender.sendMessage(MetroSpawn.getString("Spawn.InstanceofPlayer"));
		}
		
		return true;
	}

}
