/*
 * Turns join items on or off through /MaroHub joinitems. It saves a boolean under plugin.joinItems
 * in the plugin config and tells the player the new state.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class JoinItemsCMD extends SubCMD {
	MaroHub plugin;

	public JoinItemsCMD(MaroHub plugin) {
		this.plugin = plugin;
	}

	@Override
	public String name() {
		return "joinitems";
	}

	@Override
	public void onCommand(CommandSender sender, String[] args) {

	}

	@Override
	public void onCommand(Player p, String[] args) {
		// An empty argument list only prints usage. args[0] is read after this guard, so it cannot
		// be out of bounds.
		if (args.length == 0) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub joinitems&c -&e <on/off>"));
			return;
		}
		if (args[0].equalsIgnoreCase("off")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&7 Join items is now off!"));
			plugin.getConfig().set(plugin.joinItems, false);
			plugin.saveConfig();
			return;
		}
		if (args[0].equalsIgnoreCase("on")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a Join items is now on!"));
			plugin.getConfig().set(plugin.joinItems, true);
			plugin.saveConfig();
			return;
		}
		// Reached only when args[0] is neither on nor off. The raw input is shown in the error,
		// and the stored value stays as it was.
		p.sendMessage(ChatColor.translateAlternateColorCodes('&',
				"&e[&cMaroHub&e] " + args[0] + " &cIs not valid. Please use <on/off>"));
	}

}
