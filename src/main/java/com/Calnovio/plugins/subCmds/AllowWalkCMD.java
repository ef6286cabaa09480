/*
 * Handles the allowwalk subcommand, which sets the boolean stored at the plugin's onWalkTeleport
 * config path to true or false and saves the config at once. The on and off words are matched in
 * any letter case.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AllowWalkCMD extends SubCMD{

	
	MaroHub plugin;
	public AllowWalkCMD(MaroHub plugin){
		this.plugin = plugin;
	}
	@Override
	public void onCommand(Player p, String[] args) {
		// With no argument only the usage line is sent.
		if (args.length == 0) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',
					"&c/MaroHub allowwalk&e -&e <on/off>"));
			return;
		}

			if (args[0].equalsIgnoreCase("on")) {
				plugin.getConfig().set(plugin.onWalkTeleport, true);
				plugin.saveConfig();

				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&e[&cMaroHub&e]&a On teleport walk is now enable!"));
				return;
			} else if (args[0].equalsIgnoreCase("off")) {
				// Switching off also removes the calling player from the plugin's cooldowns;
				// entries for other players stay.
				plugin.cooldowns.remove(p);
				plugin.getConfig().set(plugin.onWalkTeleport, false);
				plugin.saveConfig();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&e[&cMaroHub&e]&7 On teleport walk is now disable!"));
				return;
			}
			
		// Reached for any word other than on or off; the word is echoed back and the config is
		// left unchanged.
		p.sendMessage(ChatColor.translateAlternateColorCodes('&',
				"&e[&cMaroHub&e] " + args[0] + " &cIs not valid. Please use <on/off>"));
	}
	@Override
	public void onCommand(CommandSender sender, String[] args) {
		
	}
	@Override
	public String name() {
		return "allowwalk";
	}

}
