// Stand-in for Bukkit.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	private static final List<BukkitRunnable> tasks = new ArrayList<>();
	private static long now;
	private long due;

	public void runTaskLater(Plugin plugin, long delay) {
		due = now + delay;
		tasks.add(this);
	}
	/**
	 * Cancelling an unscheduled task does nothing here; Bukkit throws IllegalStateException.
	 */
	public void cancel() {
		tasks.remove(this);
	}
	// server
	public static void tick(long n) {
		for(long end = now + n; now < end;) {
			now++;
			for(BukkitRunnable task : new ArrayList<>(tasks)) {
				if(task.due <= now && tasks.remove(task)) {
					task.run();
				}
			}
		}
	}
}
