/*
 * Switches whether players may drop items in the hub. The choice is stored as a boolean under
 * plugin.itemDrop in the plugin config and saved at once.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ItemDropCMD extends SubCMD {
	MaroHub plugin;

	public ItemDropCMD(MaroHub plugin) {
		this.plugin = plugin;
	}

	public String name() {
		return "drop";
	}

	public void onCommand(CommandSender sender, String[] args) {
	}

	public void onCommand(Player p, String[] args) {
		if (args.length == 0) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub drop&7 -&e <on/off>"));
			return;
		}
		// Here the confirmation is sent before the config is written and saved. Both steps still
		// happen within the same call.
		if (args[0].equalsIgnoreCase("off")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',
					"&e[&cMaroHub&e]&a Players can't drop items now! (only with permission hub.drop)"));
			plugin.getConfig().set(plugin.itemDrop, false);
			plugin.saveConfig();
			return;
		}
		if (args[0].equalsIgnoreCase("on")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a Players can drop items now!"));
			plugin.getConfig().set(plugin.itemDrop, true);
			plugin.saveConfig();
			return;
		}
		// Any word other than on or off, matched case-insensitively, is echoed back as invalid,
		// and nothing is saved.
		p.sendMessage(ChatColor.translateAlternateColorCodes('&',
				"&e[&cMaroHub&e] " + args[0] + " &cIs not valid. Please use <on/off>"));
	}

}
