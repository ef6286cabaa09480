/*
 * Switches the stacker feature on or off by writing the StackerEnable config flag from the stacker
 * subcommand, then saving the config.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StackerCMD extends SubCMD {
   MaroHub plugin;

   public StackerCMD(MaroHub plugin) {
      this.plugin = plugin;
   }

   public void onCommand(Player p, String[] args) {
      // With no arguments, only the usage line is shown and nothing is written.
      if(args.length == 0) {
         p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub stacker&7 -&e <on/off>"));
      } else {
         // Here the confirmation is sent before the flag is set and saved. Both on and off return
         // early, so the last message runs only for an unknown word.
         if(args[0].equalsIgnoreCase("off")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&7 MaroHub Stacker is now off!"));
            this.plugin.getConfig().set(this.plugin.StackerEnable, false);
            this.plugin.saveConfig();
            return;
         }

         if(args[0].equalsIgnoreCase("on")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a MaroHub Stacker is now on!"));
            this.plugin.getConfig().set(this.plugin.StackerEnable, true);
            this.plugin.saveConfig();
            return;
         }

         p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e] " + args[0] + " &cIs not valid. Please use <on/off>"));
      }

   }

   public void onCommand(CommandSender sender, String[] args) {
   }

   public String name() {
      return "stacker";
   }
}
