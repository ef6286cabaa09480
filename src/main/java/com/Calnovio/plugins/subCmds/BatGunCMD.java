/*
 * Handles the batgun subcommand: on or off, in any letter case, sets the boolean at the plugin's
 * batgun config path and saves the config at once, and any other word is echoed back as invalid.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BatGunCMD extends SubCMD{

	MaroHub plugin;
	public BatGunCMD(MaroHub plugin){
		this.plugin = plugin;
	}
	
	@Override
	public void onCommand(Player p, String[] args) {
		// With no argument only the usage line is sent and the config is untouched.
		if (args.length < 1) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',
					"&c/MaroHub batgun&7 -&e <on/off>"));
			return;
		}
		if (args[0].equalsIgnoreCase("off")) {
			// The plugin's batgun field supplies the config path, so the key written here is
			// whatever that field holds.
			plugin.getConfig().set(plugin.batgun, false);
			plugin.saveConfig();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',
					"&e[&cMaroHub&e] &7Bat gun is now off!"));
			return;
		}
		if (args[0].equalsIgnoreCase("on")) {
			plugin.getConfig().set(plugin.batgun, true);
			plugin.saveConfig();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',
					"&e[&cMaroHub&e] &aBat gun is now on!"));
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
		return "batgun";
	}
}
