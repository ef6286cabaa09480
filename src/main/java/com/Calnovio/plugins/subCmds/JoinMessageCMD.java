/*
 * Sets either the join-message switch or the join-message text, depending on the first argument.
 * The words on and off store a boolean under plugin.joinMessageEnable; any other input becomes the
 * new text under plugin.joinMessage.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class JoinMessageCMD extends SubCMD {
	MaroHub plugin;

	public JoinMessageCMD(MaroHub plugin) {
		this.plugin = plugin;
	}

	@Override
	public String name() {
		return "joinmessage";
	}

	@Override
	public void onCommand(CommandSender sender, String[] args) {

	}

	@Override
	public void onCommand(Player p, String[] args) {
		if (args.length < 1) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub joinmessage&7 -&e <on/off>"));
			p.sendMessage(ChatColor.YELLOW + "/MaroHub joinmessage <message>");
			return;
		}
		// Because on and off are tested first, a message whose first word is one of them, such as
		// "on my way", toggles the switch instead of being saved as text.
		if (args[0].equalsIgnoreCase("off")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&7 Join message is now off!"));
			plugin.getConfig().set(plugin.joinMessageEnable, false);
			plugin.saveConfig();
			return;
		}
		if (args[0].equalsIgnoreCase("on")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a Join message is now on!"));
			plugin.getConfig().set(plugin.joinMessageEnable, true);
			plugin.saveConfig();
			return;
		}
		// The arguments are joined in order with a space after each, so {"&aHi", "all"} gives
		// "&aHi all ", with a trailing space.
		String s = "";
		for (int i = 0; i < args.length; i++) {
			s += args[i] + " ";
		}
		// Each '&' is swapped for the section sign before saving, so "&aHi all " is stored as
		// "§aHi all ".
		s = s.replaceAll("&", "§");
		plugin.getConfig().set(plugin.joinMessage, s);
		plugin.saveConfig();
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a Join message is now " + s));
	}

}
