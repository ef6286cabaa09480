/*
 * Removes one named entry from items.yml when a player runs the delitem sub-command.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class DeleteItemCMD extends SubCMD {
	
	MaroHub plugin;
	
	public DeleteItemCMD (MaroHub plugin) {
		this.plugin = plugin;
	}
	
	public void onCommand(Player p, String[] args) {
		// /MaroHub delitem <name>
		if(args.length < 1) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub delitem&7 -&e <name>"));
			return;
		}
	
		String name = args[0];
		//change & to § for color codes
		name = name.replaceAll("&", "§");
		// The relative path resolves against the server's working directory, and the file is
		// loaded fresh on every call.
		File file = new File("plugins/MaroHub/items.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		// Setting a path to null removes that key; e.g. "&aSword" becomes items.§aSword. Only
		// args[0] is used, so extra words are ignored.
		config.set("items." + name, null);
		// A save IOException is only printed, and the success reply below is sent either way.
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a Item has been deleted!"));
	}
	
	public String name() {
		return "delitem";
	}

	@Override
	public void onCommand(CommandSender sender, String[] args) {
		
	}
}
