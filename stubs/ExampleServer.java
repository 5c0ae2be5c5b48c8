// Stand-in for a Bukkit server: runs MetroSpawn on the lines of standard input.
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class ExampleServer {

	public static void main(String[] args) throws Exception {
		World world = Bukkit.createWorld("world");
		JavaPlugin plugin = Bukkit.getPluginManager().loadPlugin();
		plugin.onEnable();
		Map<String, Player> players = new HashMap<>();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String[] w = in.nextLine().trim().split("\\s+");
			if(w.length < 2) {
				continue;
			} else if(w[0].equals("tick")) {
				BukkitRunnable.tick(Long.parseLong(w[1]));
				continue;
			}
			Player p = players.computeIfAbsent(w[w[0].equals("op") ? 1 : 0], n -> new Player(n, new Location(world, 0, 64, 0)));
			CommandSender sender = w[0].equals("console") ? Bukkit.getConsoleSender() : p;
			if(w[0].equals("op")) {
				p.op = true;
			} else if(w[1].equals("walk")) {
				p.walk(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
			} else {
				String label = w[1].substring(1);
				PluginCommand command = plugin.getCommand(label);
				if(command == null) {
					sender.sendMessage("Unknown command");
				} else {
					command.execute(sender, label, new String[0]);
				}
			}
		}
		plugin.onDisable();
	}
}
