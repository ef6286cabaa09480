/*
 * Enables or disables loving pigs through /MaroHub lovingpigs. It stores a boolean under
 * plugin.lovingpigs in the plugin config and saves it before confirming to the player.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LovingPigsCMD extends SubCMD {
	MaroHub plugin;

	public LovingPigsCMD(MaroHub plugin) {
		this.plugin = plugin;
	}

	@Override
	public String name() {
		return "lovingpigs";
	}

	@Override
	public void onCommand(CommandSender sender, String[] args) {

	}

	@Override
	public void onCommand(Player p, String[] args) {
		// With no argument only usage is printed, which keeps the later args[0] reads in bounds.
		if (args.length < 1) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub lovingpigs&7 -&e <on/off>"));
			return;
		}
		if (args[0].equalsIgnoreCase("off")) {
			plugin.getConfig().set(plugin.lovingpigs, false);
			plugin.saveConfig();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e] &7Loving Pigs is now off!"));
			return;
		}
		if (args[0].equalsIgnoreCase("on")) {
			plugin.getConfig().set(plugin.lovingpigs, true);
			plugin.saveConfig();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e] &aLoving Pigs is now on!"));
			return;
		}
		// Input other than on or off, in any letter case, is echoed back as invalid, and the
		// stored value is kept.
		p.sendMessage(ChatColor.translateAlternateColorCodes('&',
				"&e[&cMaroHub&e] " + args[0] + " &cIs not valid. Please use <on/off>"));
	}

}
