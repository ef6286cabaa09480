/*
 * Controls the hub speed feature through the speed subcommand. On and off toggle the speedEnable
 * flag, while a whole number sets the strength stored under speedForce. The words are tried first,
 * and only then is the argument parsed as an integer, with zero acting like off. Every change is
 * saved to the config file before the player is told.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpeedCMD extends SubCMD {
   MaroHub plugin;

   public SpeedCMD(MaroHub plugin) {
      this.plugin = plugin;
   }

   public void onCommand(Player p, String[] args) {
      if(args.length == 0) {
         p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub speed&7 -&e <on/off>"));
         p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub speed&7 -&e <force>"));
      } else {
         if(args[0].equalsIgnoreCase("on")) {
            this.plugin.getConfig().set(this.plugin.speedEnable, true);
            this.plugin.saveConfig();
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a Speed MaroHub has been enabled!"));
            return;
         }

         if(args[0].equalsIgnoreCase("off")) {
            this.plugin.getConfig().set(this.plugin.speedEnable, false);
            this.plugin.saveConfig();
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&7 Speed MaroHub has been disabled!"));
            return;
         }

         // Parsing runs only after on and off fail to match. Integer.parseInt throws for text such
         // as "fast" or "2.5", and the catch reports it and stops with no config change.
         int force = 0;

         try {
            force = Integer.parseInt(args[0]);
         } catch (Exception e) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e] " + args[0] + " &cIs not valid. Please use <on/off/> or number"));
            return;
         }

         // A value of 0 only clears speedEnable and keeps the old force. Any other number,
         // negatives included, is stored as the force without touching speedEnable, so "speed 3"
         // after "speed off" saves 3 but leaves the feature off.
         if(force == 0) {
            this.plugin.getConfig().set(this.plugin.speedEnable, false);
            this.plugin.saveConfig();
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&7 Speed MaroHub has been disabled!"));
         } else {
            this.plugin.getConfig().set(this.plugin.speedForce, force);
            this.plugin.saveConfig();
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a Speed force is now " + force));
         }
      }

   }

   public void onCommand(CommandSender sender, String[] args) {
   }

   public String name() {
      return "speed";
   }
}
