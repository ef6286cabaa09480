package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DeleteItemCMD extends SubCMD {
	
	MaroHub plugin;
	
	public DeleteItemCMD (MaroHub plugin) {
		this.plugin = plugin;
	}
	
	public void onCommand(Player p, String[] args) {
		// /MaroHub delitem <name>
		if(args.length < 1) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub delitem&7 -&e <name>"));
			return;
		}
	
		String name = args[0];
		//change & to § for color codes
		name = name.replaceAll("&", "§");
		plugin.getConfig().set(plugin.customItems + "." + name, null);
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a Item has been deleted!"));
	}
	
	public String name() {
		return "delitem";
	}

	@Override
	public void onCommand(CommandSender sender, String[] args) {
		
	}
}
