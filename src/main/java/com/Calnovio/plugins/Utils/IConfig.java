package com.Calnovio.plugins.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/*
 * The item names, lore, materials and slots from the bundled ItemsConfig.yml, loaded once in
 * onEnable. Texts come back with their '&' colour codes translated.
 */
public class IConfig {

	private static FileConfiguration config = new YamlConfiguration();

	@SuppressWarnings("deprecation")
	public static void load(InputStream stream) {
		config = YamlConfiguration.loadConfiguration(stream);
	}

	public static String get(String path) {
		String text = config.getString(path);
		if (text == null) {
			return null;
		}
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	public static List<String> getList(String path) {
		List<String> list = new ArrayList<String>();
		for (String line : config.getStringList(path)) {
			list.add(ChatColor.translateAlternateColorCodes('&', line));
		}
		return list;
	}

}
