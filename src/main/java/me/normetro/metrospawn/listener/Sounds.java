/*
 * Declares a plugin class that also registers as a listener; its enable, disable and death
 * handlers have empty bodies.
 */
package me.normetro.metrospawn.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Sounds extends JavaPlugin implements Listener {
	
	@Override
	public void onEnable() {
		
	}

	@Override
	public void onDisable() {
		
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent event) {
	}

}
