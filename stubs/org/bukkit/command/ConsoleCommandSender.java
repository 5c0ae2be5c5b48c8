// Stand-in for Bukkit.
package org.bukkit.command;

/**
 * Bukkit's ConsoleCommandSender is an interface.
 */
public class ConsoleCommandSender implements CommandSender {

	public void sendMessage(String message) {
		System.out.println("[console] " + message);
	}
}
