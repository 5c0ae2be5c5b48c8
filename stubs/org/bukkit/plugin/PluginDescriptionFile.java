// Stand-in for Bukkit.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, Object> map;

	public PluginDescriptionFile(InputStream in) {
		map = new Yaml().load(in);
	}
	public String getName() {
		return (String) map.get("name");
	}
	public String getMain() {
		return (String) map.get("main");
	}
	public String getVersion() {
		return (String) map.get("version");
	}
	/**
	 * Gives null when authors is absent, where Bukkit gives an empty list.
	 */
	public List<?> getAuthors() {
		return (List<?>) map.get("authors");
	}
	public String getWebsite() {
		return (String) map.get("website");
	}
	public Map<?, ?> getCommands() {
		return (Map<?, ?>) map.get("commands");
	}
}
