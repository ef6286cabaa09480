/*
 * Dispatches the plugin's MaroHub command to registered sub-command objects and, for players,
 * shows a five-page readout of the plugin's config settings. setup fills the commands list;
 * onCommand then looks up args[0] through get, strips that word off the argument array and hands
 * the rest to the matching SubCMD. Console senders skip both the permission check and the settings
 * pages, while players need hub.admin and see a page whenever args is empty or is 1 to 5. Every
 * path returns true, so an unknown or failing sub-command is reported by its own chat message
 * rather than by the command's usage text.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandManager implements CommandExecutor{
	
	/**
	 * Plugin handle passed to each sub-command in setup and used to read config values for the
	 * settings pages.
	 */
	MaroHub plugin;
	
	public CommandManager (MaroHub plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Registry filled by setup; get scans it in insertion order.
	 */
	private ArrayList<SubCMD> commands = new ArrayList<SubCMD>();
	
	
	//command setup, all core command names are here
	public void setup() {
		// setup must run before any command arrives, or every sub-command name comes back unknown;
		// calling it twice appends a second copy of each entry, and the earlier copy is the one
		// get returns.
		commands.add(new AddItemCMD(plugin));
		//allow walk
		commands.add(new AllowWalkCMD(plugin));
		
		//magic clock
		commands.add(new ClockCMD(plugin));
		
		//cooldown
		commands.add(new CooldownCMD(plugin));
		
		//Delete item
		commands.add(new DeleteItemCMD(plugin));
		
		//double jump 
		commands.add(new DoubleJumpCMD(plugin));
		
		//help
		commands.add(new HelpCMD());
		
		//join items
		commands.add(new JoinItemsCMD(plugin));
		
		//join message
		commands.add(new JoinMessageCMD(plugin));
		
		//launch pad
		commands.add(new LaunchPadCMD(plugin));
		
		//leave message
		commands.add(new LeaveMessageCMD(plugin));
		
		//lock time
		commands.add(new LockTimeCMD(plugin));
		
		//motd
		commands.add(new MotdCMD(plugin));
		
		//on join teleport
		commands.add(new OnJoinTeleportCMD(plugin));
		
		//stacker
		commands.add(new StackerCMD(plugin));
		
		//trail
		commands.add(new TrailCMD(plugin));
		
		//hunger
		commands.add(new HungerAllowCMD(plugin));
		
		//pvp
		commands.add(new PvpAllowCMD(plugin));
		
		//Speed
		commands.add(new SpeedCMD(plugin));
		
		//Bat gun
		commands.add(new BatGunCMD(plugin));
		
		//Chicken cannon
		commands.add(new ChickenCMD(plugin));
		
		//Meow Gun
		commands.add(new MeowGunCMD(plugin));
		
		//Paint Gun
		commands.add(new PaintGunCMD(plugin));
		
		//blaze bomb
		commands.add(new BlazeBombCMD(plugin));
		
		//loving pigs
		commands.add(new LovingPigsCMD(plugin));
		
		//Item Drop
		commands.add(new ItemDropCMD(plugin));
		
		commands.add(new MsgCMD(plugin));
		
		commands.add(new WeatherCMD(plugin));
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		//non-player senders (e.g. console) go straight to the sub-command
		if(!(sender instanceof Player)){
			// Checked first because args[0] is read next, and an empty array would throw
			// ArrayIndexOutOfBoundsException there.
			if(args.length == 0) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eUnknown command. Type ''&c/MaroHub help&e'' for help."));
				return true;
			}
			SubCMD sub = get(args[0]);
			// A null from get means no registered name matched, so the console gets the same text
			// as for a missing argument.
			if(sub == null) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eUnknown command. Type ''&c/MaroHub help&e'' for help."));
				return true;
			}
			
			// Drops the sub-command name so the handler sees only its own arguments: console input
			// "cooldown 30" arrives as [cooldown, 30] and leaves as [30]. Arrays.asList is
			// fixed-size, so copying into an ArrayList is what lets remove(0) work.
			ArrayList<String> argList = new ArrayList<String>();
			argList.addAll(Arrays.asList(args));
			argList.remove(0);
			args = argList.toArray(new String[argList.size()]);
			
			// Any exception from the sub-command is caught, so the sender sees Error! and the
			// stack trace goes to the server log instead of reaching Bukkit.
			try {
			      sub.onCommand(sender, args);
			    }
			    catch (Exception e) {
			      sender.sendMessage("Error!");
			      e.printStackTrace();
			    }
			return true;
		}
		
		Player p = (Player)sender;
		
		// Players without hub.admin get the unknown-command text rather than a permission message,
		// so the command looks absent to them.
		if(!p.hasPermission("hub.admin")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eUnknown command. Type ''&c/MaroHub help&e'' for help."));
			return true;
		}
		
		// Only the player path checks the command name; for any other name routed to this executor
		// nothing is sent and the method still returns true.
		if(cmd.getName().equalsIgnoreCase("MaroHub")){
			// Page numbers are matched before any sub-command lookup, so a sub-command named 1 to
			// 5 could not be reached by a player. Each value line puts ChatColor.WHITE after the
			// green code, so the value itself shows in white.
			if((args.length == 0) || args[0].equalsIgnoreCase("1")){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c]&e===========&c[&9 MaroHub Settings, &6Page: &a1&c/&a5 &c]&e===========&c["));
				p.sendMessage("");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Cooldown: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.cooldownEnable)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Cooldown time: &a"+ ChatColor.WHITE + plugin.getConfig().getInt(plugin.cooldownDelay)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Double Jump: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.doubleJumpEnable)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Double Jump force: &a"+ ChatColor.WHITE + plugin.getConfig().getInt(plugin.doubleJumpForce)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Lock on day: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.lockOnDay)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Lock on night: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.lockOnNight)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Allow walk on teleport: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.onWalkTeleport)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aUse /MaroHub help to configure this settings!"));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cFor next page - /MaroHub 2"));
				return true;
			}
			else if(args[0].equalsIgnoreCase("2")){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c]&e===========&c[&9 MaroHub Settings, &6Page: &a2&c/&a5 &c]&e===========&c["));
				p.sendMessage("");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9On Player join teleport: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.onJoinTeleport)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Lock on rain: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.lockOnRain)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Lock on clear: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.lockOnClear)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Magic Clock: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.clockOnJoin)));
				int delay = plugin.getConfig().getInt(plugin.clockDelay);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Magic Clock delay: &a"+ ChatColor.WHITE + delay));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Launch Pad: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.launchPadEnable)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Launch Pad: &a"+ ChatColor.WHITE + plugin.getConfig().getInt(plugin.launchPadForce)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aUse /MaroHub help to configure this settings!"));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cFor next page - /MaroHub 3"));
				return true;
			}
			else if(args[0].equalsIgnoreCase("3")){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c]&e===========&c[&9 MaroHub Settings, &6Page: &a3&c/&a5 &c]&e===========&c["));
				p.sendMessage("");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Hub Stacker: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.StackerEnable)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Hub Join items: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.joinItems)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Player join message: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.joinMessageEnable)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Player leave message: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.leaveMessageEnable)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Hub Trail: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.trailEnable)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aUse /MaroHub help to configure this settings!"));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cFor next page - /MaroHub 4"));
				return true;
			}
			else if(args[0].equalsIgnoreCase("4")){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c]&e===========&c[&9 MaroHub Settings, &6Page: &a4&c/&a5 &c]&e===========&c["));
				p.sendMessage("");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Hub pvp allow: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.hubPvp)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Hub hunger allow: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.hubHunger)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Hub Speed: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.speedEnable)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Hub Speed force: &a"+ ChatColor.WHITE + plugin.getConfig().getInt(plugin.speedForce)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Bat Gun: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.batgun)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Blaze Bomb: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.blazebomb)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aUse /MaroHub help to configure this settings!"));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cFor next page - /MaroHub 5"));
				return true;
			}
			else if(args[0].equalsIgnoreCase("5")){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c]&e===========&c[&9 MaroHub Settings, &6Page: &a5&c/&a5 &c]&e===========&c["));
				p.sendMessage("");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Exploding Chicken: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.explodingchicken)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Loving Pigs: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.lovingpigs)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Meow Gun: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.meowgun)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Paint Gun: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.paintgun)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9Item Drop: &a"+ ChatColor.WHITE + plugin.getConfig().getBoolean(plugin.itemDrop)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cUse /MaroHub help to configure this settings!"));
				return true;
			}
			
			
			
			// Reached only when args[0] is not a page number; args cannot be empty here because
			// that case returned in the page 1 branch.
			SubCMD sub = get(args[0]);
			if(sub == null) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eUnknown command. Type ''&c/MaroHub help&e'' for help."));
				return true;
			}
			
			// Same stripping as the console path, e.g. [doublejump, 3] becomes [3].
			ArrayList<String> argList = new ArrayList<String>();
			argList.addAll(Arrays.asList(args));
			argList.remove(0);
			args = argList.toArray(new String[argList.size()]);
			
			try {
			      // Here the sub-command receives the cast Player reference rather than the raw
			      // sender.
			      sub.onCommand(p, args);
			    }
			    catch (Exception e) {
			      p.sendMessage("Error!");
			      e.printStackTrace();
			    }
		}
		// Returning true on every path keeps Bukkit from sending the usage text defined for the
		// command.
		return true;
	}
		//finds a sub-command by its name, ignoring case
	private SubCMD get(String name) {
		// Linear scan: with duplicate names the entry added first in setup wins, and null signals
		// no match, which both callers turn into the unknown-command message.
		for(SubCMD cmd : commands) {
			if(cmd.name().equalsIgnoreCase(name)){
				return cmd;
			}
		}
		return null;
	}
}
