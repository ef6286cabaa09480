/*
 * Sends one of five fixed help pages listing the MaroHub subcommands to the player who ran it,
 * chosen by the first argument. Each page is a colored header, a blank spacer line, a run of usage
 * lines and a footer pointing at /MaroHub help <page-number>. The class holds no state and changes
 * no configuration. The Player overload does all the work; the CommandSender overload is empty.
 */
package com.Calnovio.plugins.subCmds;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HelpCMD extends SubCMD {

	@Override
	public String name() {
		return "help";
	}

	@Override
	public void onCommand(Player p, String[] args) {
		// No argument and the argument "1" both show page one, so a plain /MaroHub help lands
		// here. The length test comes first, so args[0] is read only when an argument exists and
		// cannot be out of bounds.
		if(args.length == 0 || args[0].equalsIgnoreCase("1")){
			// translateAlternateColorCodes turns each '&' followed by a color code into the form
			// the client renders, so "&9]" becomes a blue "]". The page counter in the header is
			// literal text and must be edited by hand when pages change.
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9]&e===========&9[&9 MaroHub Help, &6Page: &a1&9/&a6 &9]&e===========&9["));
			// An empty string shows up as a blank line between the header and the entries.
			p.sendMessage("");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub cooldown&a - &e<on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub cooldown&a - &e<seconds>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub msg&a - &e<message>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub doublejump&a - &e<on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub doublejump&a - &e<force>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub launchpad&a - &e<on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub launchpad&a - &e<force>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "For another page&a - /MaroHub help <page-number>"));
		}else if(args[0].equalsIgnoreCase("2")){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9]&e===========&9[&9 MaroHub Help, &6Page: &a2&9/&a6 &9]&e===========&9["));
			p.sendMessage("");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub allowwalk&a - &e<on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub locktime&a - &e<day/night/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub weather&a - &e<rain/clear/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub clock&a - &e<on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub clock&a - &e<delay>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub additem&a - &e<name> <command>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub delitem&a - &e<name>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "For another page&a - /MaroHub help <page-number>"));
		}else if(args[0].equalsIgnoreCase("3")){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9]&e===========&9[&9 MaroHub Help, &6Page: &a3&9/&a6 &9]&e===========&9["));
			p.sendMessage("");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub onjoin&a - &e<on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub stacker&a - &e<on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub joinmessage&a - &e<on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub joinmessage&a - &e<message>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub leavemessage&a - &e<on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub leavemessage&a - &e<message>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub joinitems&a - &e<on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "For another page&a - /MaroHub help <page-number>"));
		}else if(args[0].equalsIgnoreCase("4")){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9]&e===========&9[&9 MaroHub Help, &6Page: &a4&9/&a6 &9]&e===========&9["));
			p.sendMessage("");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub trail&a - &e<on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub speed&a - &e<on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub speed&a - &e<force>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub hunger&a - &e<on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub batgun&a - &e<on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub blazebomb&a - &e<on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub explodingchicken&a - &e<on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9For another page&a - /MaroHub help <page-number>"));
		}else if(args[0].equalsIgnoreCase("5")){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9]&e===========&9[&9 MaroHub Help, &6Page: &a5&9/&a6 &9]&e===========&9["));
			p.sendMessage("");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub lovingpigs&a - &e<on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub meowgun&a - &e<on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub paintgun&a - &e<on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/MaroHub drop&a - &e<on/off>"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "For another page - /MaroHub help <page-number>"));
		}
	}

	/**
	 * This overload is empty, so it sends nothing and changes nothing; all help text goes out
	 * through the Player overload.
	 */
	@Override
	public void onCommand(CommandSender sender, String[] args) {
		
	}

}
