/*
 * Enables or disables the meow gun through /MaroHub meowgun. It writes a boolean under
 * plugin.meowgun to the plugin config, saves it, and then confirms to the player.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MeowGunCMD extends SubCMD {
	MaroHub plugin;

	public MeowGunCMD(MaroHub plugin) {
		this.plugin = plugin;
	}

	@Override
	public String name() {
		return "meowgun";
	}

	@Override
	public void onCommand(CommandSender sender, String[] args) {

	}

	@Override
	public void onCommand(Player p, String[] args) {
		if (args.length < 1) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub meowgun&7 -&e <on/off>"));
			return;
		}
		if (args[0].equalsIgnoreCase("off")) {
			// saveConfig() follows each set, so the toggle is written to disk and not just held in
			// the loaded config.
			plugin.getConfig().set(plugin.meowgun, false);
			plugin.saveConfig();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e] &7Meow Gun is now off!"));
			return;
		}
		if (args[0].equalsIgnoreCase("on")) {
			plugin.getConfig().set(plugin.meowgun, true);
			plugin.saveConfig();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e] &aMeow Gun is now on!"));
			return;
		}
		// Any other first argument is shown back as invalid. Arguments after the first are
		// ignored.
		p.sendMessage(ChatColor.translateAlternateColorCodes('&',
				"&e[&cMaroHub&e] " + args[0] + " &cIs not valid. Please use <on/off>"));
	}

}
