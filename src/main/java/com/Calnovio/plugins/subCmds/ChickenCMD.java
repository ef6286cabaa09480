/*
 * Handles the subcommand named explodingchicken: on or off, in any letter case, sets the boolean
 * at the plugin's explodingchicken config path and saves the config at once, and any other word is
 * echoed back as invalid.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChickenCMD extends SubCMD{

	MaroHub plugin;
	public ChickenCMD(MaroHub plugin){
		this.plugin = plugin;
	}

	@Override
	public void onCommand(Player p, String[] args) {
		// With no argument only the usage line is sent, and it shows the explodingchicken word.
		if (args.length < 1) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',
					"&c/MaroHub explodingchicken&7 -&e <on/off>"));
			return;
		}
		if (args[0].equalsIgnoreCase("off")) {
			// The plugin's explodingchicken field supplies the config path, so the key written
			// here is whatever that field holds.
			plugin.getConfig().set(plugin.explodingchicken, false);
			plugin.saveConfig();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',
					"&e[&cMaroHub&e] &7Exploding Chicken is now off!"));
			return;
		}
		if (args[0].equalsIgnoreCase("on")) {
			plugin.getConfig().set(plugin.explodingchicken, true);
			plugin.saveConfig();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',
					"&e[&cMaroHub&e] &aExploding Chicken is now on!"));
			return;
		}
		else
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',
					"&e[&cMaroHub&e] " + args[0] + " &cIs not valid. Please use <on/off>"));
	}

	@Override
	public void onCommand(CommandSender sender, String[] args) {
		
	}

	@Override
	public String name() {
		return "explodingchicken";
	}
	
}
