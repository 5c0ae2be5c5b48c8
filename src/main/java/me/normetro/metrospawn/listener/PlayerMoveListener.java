/*
 * Cancels a pending delayed teleport when a waiting player walks into another block, sending the
 * CaneledTeleport lines before Spawn.move clears the task.
 */
package me.normetro.metrospawn.listener;

import java.io.File;

import me.normetro.metrospawn.MetroSpawn;
import me.normetro.metrospawn.Spawn;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMoveListener implements Listener {
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// Moves within the same block, such as turning the head, are ignored, so only a block
		// change cancels.
		if(e.getFrom().getBlock().equals(e.getTo().getBlock())) {
			return;
		}
		if(Spawn.waitsForTP(p)) {
			File file = new File("plugins/MetroSpawn", "config.yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			for(String teleport : cfg.getStringList("Message.CaneledTeleport")) {
				p.sendMessage(teleport.replace("&", "§").replace("%PREFIX%", MetroSpawn.getPrefix()));
			}
			Spawn.move(p);
		}
		return;
	}
}
