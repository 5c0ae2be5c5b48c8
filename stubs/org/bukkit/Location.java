// Stand-in for Bukkit.
package org.bukkit;

import java.util.Arrays;
import java.util.List;

public class Location {

	private final World world;
	private final double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public World getWorld() {
		return world;
	}
	public double getX() {
		return x;
	}
	public double getY() {
		return y;
	}
	public double getZ() {
		return z;
	}
	public float getYaw() {
		return yaw;
	}
	public float getPitch() {
		return pitch;
	}
	public void setYaw(float yaw) {
		this.yaw = yaw;
	}
	public void setPitch(float pitch) {
		this.pitch = pitch;
	}
	/**
	 * Bukkit returns a Block; here the result is a list of the world and the floored coordinates.
	 */
	public List<Object> getBlock() {
		return Arrays.asList(world, Math.floor(x), Math.floor(y), Math.floor(z));
	}
	@Override
	public String toString() {
		return world.getName() + " " + x + " " + y + " " + z;
	}
}
