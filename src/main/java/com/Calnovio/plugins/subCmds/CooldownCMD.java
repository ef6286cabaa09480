/*
 * Handles the cooldown sub-command for a player, writing either the on/off flag or the delay into
 * the plugin config and saving it at once.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CooldownCMD extends SubCMD {
	
	MaroHub plugin;
	
	public CooldownCMD (MaroHub plugin) {
		this.plugin = plugin;
	}
	
	
	/**
	 * Each branch calls saveConfig straight after set, so the change is on disk before the reply
	 * is sent.
	 */
	public void onCommand(Player p, String[] args) {
		if(args.length == 0) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub cooldown&7 -&e <on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub cooldown&7 -&e <delay>"));
			return;
		}
	if(args[0].equalsIgnoreCase("on")){
			plugin.getConfig().set(plugin.cooldownEnable, true);
			plugin.saveConfig();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a MaroHub cooldown is now enable!"));
			return;
		}
		
		else if(args[0].equalsIgnoreCase("off")){
			plugin.getConfig().set(plugin.cooldownEnable, false);
			plugin.saveConfig();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&7 MaroHub cooldown is now disable!"));
			return;
		}
		
		else {
			int delay = 0;
			try{
			 delay = Integer.parseInt(args[0]);
			}
			catch (Exception e){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e] " + args[0] + " &cIs not valid. Please use <on/off/> or number"));
				return;
			}
			
			// 0 turns the feature off and leaves the stored delay as it was; any other value,
			// negative included, becomes the delay without touching the flag, so "/MaroHub
			// cooldown 30" stores 30 while a disabled cooldown stays disabled.
			if(delay == 0){
				plugin.getConfig().set(plugin.cooldownEnable, false);
				plugin.saveConfig();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&7 MaroHub cooldown is now disable!"));
				return;
			}
			plugin.getConfig().set(plugin.cooldownDelay, delay);
			plugin.saveConfig();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a Cooldown has been set to " + delay));
			
		}

	}
	public String name() {
		return "cooldown";
	}

	@Override
	public void onCommand(CommandSender sender, String[] args) {
		
	}
}
