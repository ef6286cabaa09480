/*
 * Toggles the hub hunger setting through /MaroHub hunger on|off. It writes a boolean to the plugin
 * config, saves it to disk and confirms the change to the player.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HungerAllowCMD extends SubCMD {
	private MaroHub plugin;

	public HungerAllowCMD(MaroHub plugin) {
		this.plugin = plugin;
	}

	public String name() {
		return "hunger";
	}

	public void onCommand(CommandSender sender, String[] args) {
	}

	public void onCommand(Player p, String[] args) {
		// With no argument, only the usage line is shown and the config is left untouched.
		if (args.length == 0) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub hunger&7 -&e <on/off>"));
			return;
		}
		if (args[0].equalsIgnoreCase("on")) {
			// The value is set in memory first, and saveConfig() then writes it out, so the change
			// survives a restart.
			plugin.getConfig().set(plugin.hubHunger, true);
			plugin.saveConfig();
			p.sendMessage(
					ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a Players will take hunger in hub!"));
			return;
		}
		if (args[0].equalsIgnoreCase("off")) {
			plugin.getConfig().set(plugin.hubHunger, false);
			plugin.saveConfig();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',
					"&e[&cMaroHub&e]&aPlayers will not take hunger in hub!"));
			return;
		}
		// Any word other than on or off is echoed back as invalid, and nothing is saved.
		p.sendMessage(ChatColor.translateAlternateColorCodes('&',
				"&e[&cMaroHub&e] " + args[0] + " &cIs not valid. Please use <on/off>"));
	}

}
