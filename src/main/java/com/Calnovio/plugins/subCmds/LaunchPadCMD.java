/*
 * Controls the launch pad through /MaroHub launchpad. The words on and off set the boolean at
 * plugin.launchPadEnable, and a whole number sets the force at plugin.launchPadForce. Each change
 * is saved to the plugin config straight away.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LaunchPadCMD extends SubCMD {
	MaroHub plugin;
	public LaunchPadCMD(MaroHub plugin) {
		this.plugin = plugin;
	}

	@Override
	public String name() {
		return "launchpad";
	}

	
	
	@Override
	public void onCommand(CommandSender sender, String[] args) {
		
	}

	@Override
	public void onCommand(Player p, String[] args) {
		if(args.length == 0){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub launchpad&7 -&e <on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub launchpad&7 -&e <force>"));
			return;
		}
		if(args[0].equalsIgnoreCase("on")){
			plugin.getConfig().set(plugin.launchPadEnable, true);
			plugin.saveConfig();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a MaroHub Launch pad is now enable!"));
			return;
		}
		if(args[0].equalsIgnoreCase("off")){
			plugin.getConfig().set(plugin.launchPadEnable, false);
			plugin.saveConfig();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&7 MaroHub Launch pad is now disable!"));
			return;
		}
		int force = 0;
		try{
			// Integer.parseInt accepts only whole numbers in int range. Input such as "abc", "1.5"
			// or "9999999999" throws, is reported as invalid, and nothing is saved.
			force = Integer.parseInt(args[0]);
		}catch(Exception e){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e] "+args[0]+" &cIs not valid. Please use <on/off/> or number"));
			return;
		}
		// A force of 0 acts as off. It clears launchPadEnable and leaves the stored force
		// unchanged, so a later on brings back the previous force.
		if(force == 0){
			plugin.getConfig().set(plugin.launchPadEnable, false);
			plugin.saveConfig();
			p.sendMessage(ChatColor.RED+"MaroHub Launch pad is now disable!");
		}else{
			plugin.getConfig().set(plugin.launchPadForce, force);
			plugin.saveConfig();
			p.sendMessage(ChatColor.GREEN+"MaroHub Launch Pad force is now "+force);
		}
	}

	

}
