/*
 * Handles the doublejump sub-command for a player, toggling the double-jump flag or storing its
 * force in the plugin config.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DoubleJumpCMD extends SubCMD {
	
	MaroHub plugin;
	
	public DoubleJumpCMD (MaroHub plugin) {
		this.plugin = plugin;
	}
	
	
	/**
	 * Follows the same order as the cooldown handler: usage when there are no arguments, then on,
	 * then off, and finally a numeric parse.
	 */
	public void onCommand(Player p, String[] args) {
		if(args.length == 0) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub doublejumo&7 -&e <on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub doublejump&7 -&e <force>"));
			return;
		}
		if(args[0].equalsIgnoreCase("on")){
			plugin.getConfig().set(plugin.doubleJumpEnable, true);
			plugin.saveConfig();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a Double Jump MaroHub has been enabled!"));
			return;
		}
		else if(args[0].equalsIgnoreCase("off")){
			plugin.getConfig().set(plugin.doubleJumpEnable, false);
			plugin.saveConfig();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&7 Double Jump MaroHub has been disabled!"));
			return;
		}
		
		else {
			// force starts at 0 but is only read after a successful parse.
			int force = 0;
			try {
			    force = Integer.parseInt(args[0]);
			   
			} catch (Exception e) {
			   p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e] " + args[0] + " &cIs not valid. Please use <on/off/> or number"));
			   return;
			}
			 // 0 is treated as off and leaves the stored force unchanged; any other integer,
			 // negative included, is saved as the force while the enabled flag stays as it was, so
			 // "/MaroHub doublejump 3" stores 3.
			 if(force == 0){
				 plugin.getConfig().set(plugin.doubleJumpEnable, false);
				 plugin.saveConfig();
				 p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&7 Double Jump MaroHub has been disabled!"));
				 return;
			}
			plugin.getConfig().set(plugin.doubleJumpForce, force);
			plugin.saveConfig();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a Double Jump force is now " + force));
			
		}


	}
	public String name() {
		return "doublejump";
	}

	@Override
	public void onCommand(CommandSender sender, String[] args) {
		
	}
}
