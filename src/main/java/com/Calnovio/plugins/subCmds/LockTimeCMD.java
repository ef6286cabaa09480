/*
 * Locks the hub time to day or night, or releases the lock, through /MaroHub locktime. Two
 * booleans, plugin.lockOnDay and plugin.lockOnNight, are written together and saved, and then
 * plugin.setTime() is called.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LockTimeCMD extends SubCMD {
	MaroHub plugin;

	public LockTimeCMD(MaroHub plugin) {
		this.plugin = plugin;
	}

	

	public String name() {
		return "locktime";
	}

	public void onCommand(CommandSender sender, String[] args) {

	}

	public void onCommand(Player p, String[] args) {
		if(args.length == 0){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub locktime&7 -&e <day/night/off>"));
			return;
		}else if(args[0].equalsIgnoreCase("day")){
			// Every branch writes both flags, so at most one is true: day gives true/false, night
			// gives false/true, and off gives false/false.
			plugin.getConfig().set(plugin.lockOnDay, true);
			plugin.getConfig().set(plugin.lockOnNight, false);
			plugin.saveConfig();
			// setTime() runs after the flags are set and saved, so if it reads them from the
			// config it sees the new pair.
			plugin.setTime();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a Time lock on day!"));
			return;
		}else if(args[0].equalsIgnoreCase("night")){
			plugin.getConfig().set(plugin.lockOnDay, false);
			plugin.getConfig().set(plugin.lockOnNight, true);
			plugin.saveConfig();
			plugin.setTime();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a Time lock on night!"));
			return;
		}else if(args[0].equalsIgnoreCase("off")){
			plugin.getConfig().set(plugin.lockOnDay, false);
			plugin.getConfig().set(plugin.lockOnNight, false);
			plugin.saveConfig();
			plugin.setTime();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a Time is back to normal!"));
			return;
		}
		// Reached for any word other than day, night or off; nothing is written.
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e] "+args[0]+" &cIs not valid. Please use <day/night/off>"));
	}

}
