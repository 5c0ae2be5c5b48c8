// Stand-in for Bukkit.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private Map<String, Object> root = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		if(file.length() > 0) {
			try {
				cfg.root = new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return cfg;
	}
	@SuppressWarnings("unchecked")
	private Object get(String path) {
		Object value = root;
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		}
		return value;
	}
	// a section gives its text too
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
	/**
	 * getInt and getDouble throw on a missing or non-number path, where Bukkit returns 0.
	 */
	public int getInt(String path) {
		return ((Number) get(path)).intValue();
	}
	public double getDouble(String path) {
		return ((Number) get(path)).doubleValue();
	}
	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<String>) value : new ArrayList<>();
	}
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for(int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
		}
		section.put(keys[keys.length - 1], value);
	}
	public void save(File file) throws IOException {
		Files.write(file.toPath(), new Yaml().dump(root).getBytes("UTF-8"));
	}
	public YamlConfiguration options() {
		return this;
	}
	/**
	 * Ignores its argument; Bukkit's version sets whether defaults are copied.
	 */
	public void copyDefaults(boolean value) {
	}
}
