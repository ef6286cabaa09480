/*
 * Handles the clock subcommand, which takes either on/off or a whole number. On and off set the
 * boolean at the plugin's clockOnJoin path, while a number is stored at the clockDelay path
 * instead. Each change saves the config immediately, and an argument that is neither changes
 * nothing.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClockCMD extends SubCMD {

	MaroHub plugin;
	public ClockCMD(MaroHub plugin){
		this.plugin = plugin;
	}
	
	@Override
	public void onCommand(Player p, String[] args) {
		// With no argument both usage forms are printed.
		if (args.length == 0) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',
					"&c/MaroHub clock&7 -&e <on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',
					"&c/MaroHub clock&7 -&e <delay>"));
			return;
		}
		// The on/off words are checked first, so they never reach the number parsing below.
		if (args[0].equalsIgnoreCase("on")) {
			plugin.getConfig().set(plugin.clockOnJoin, true);
			plugin.saveConfig();

			p.sendMessage(ChatColor.translateAlternateColorCodes('&',
					"&e[&cMaroHub&e]&a Magic Clock is now enable!"));
			return;
		} else if (args[0].equalsIgnoreCase("off")) {
			plugin.getConfig().set(plugin.clockOnJoin, false);
			plugin.saveConfig();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',
					"&e[&cMaroHub&e]&7 Magic Clock is now disable!"));
			return;
		}

		int delay = 0;
		try {
			// Any value Integer.parseInt accepts is taken, including negatives: "abc" fails and
			// returns early, while "-5" is stored as -5 and reported as set.
			delay = Integer.parseInt(args[0]);
		} catch (Exception e) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',
					"&e[&cMaroHub&e] " + args[0]
							+ " &cIs not valid. Please use <on/off/> or number"));
			return;
		}
		// Zero is still written to clockDelay; only the reply differs, reporting the delay as
		// disabled.
		if (delay == 0) {
			plugin.getConfig().set(plugin.clockDelay, delay);
			plugin.saveConfig();
			p.sendMessage(ChatColor.RED + "Clock delay is now disable!");
			return;
		}

		plugin.getConfig().set(plugin.clockDelay, delay);
		plugin.saveConfig();
		p.sendMessage(ChatColor.GREEN + "Clock delay has been set to " + delay);
	}

	@Override
	public void onCommand(CommandSender sender, String[] args) {
		
	}

	@Override
	public String name() {
		return "clock";
	}

}
