/*
 * Turns the trail feature on or off from the trail subcommand by setting the trailEnable flag in
 * the plugin config and saving it.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TrailCMD extends SubCMD {
   MaroHub plugin;

   public TrailCMD(MaroHub plugin) {
      this.plugin = plugin;
   }

   public void onCommand(Player p, String[] args) {
      // No arguments means a usage reminder and no config change.
      if(args.length == 0) {
         p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub trail&7 -&e <on/off>"));
      } else {
         // Matching ignores case, and only the first argument counts. Off and on each return after
         // saving, so only other input reaches the invalid-word message.
         if(args[0].equalsIgnoreCase("off")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&7 MaroHub trail is now off!"));
            this.plugin.getConfig().set(this.plugin.trailEnable, false);
            this.plugin.saveConfig();
            return;
         }

         if(args[0].equalsIgnoreCase("on")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a MaroHub trial is now on!"));
            this.plugin.getConfig().set(this.plugin.trailEnable, true);
            this.plugin.saveConfig();
            return;
         }

         p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e] " + args[0] + " &cIs not valid. Please use <on/off>"));
      }

   }

   public void onCommand(CommandSender sender, String[] args) {
   }

   public String name() {
      return "trail";
   }
}
