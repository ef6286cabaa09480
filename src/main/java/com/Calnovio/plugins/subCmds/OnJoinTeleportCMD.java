/*
 * Turns the config flag for teleporting players on join on or off, using the first argument of the
 * onjoin subcommand, and saves the config right away. Matching ignores case, and extra arguments
 * are ignored. Any other word is echoed back as invalid without changing the config.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class OnJoinTeleportCMD extends SubCMD {
   MaroHub plugin;

   public OnJoinTeleportCMD(MaroHub plugin) {
      this.plugin = plugin;
   }

   public void onCommand(Player p, String[] args) {
      if(args.length == 0) {
         p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub onjoin&7 -&e <on/off>"));
      } else if(args[0].equalsIgnoreCase("on")) {
         // onJoinTeleport is the config path of the flag. saveConfig writes it to disk, so the
         // change survives a restart.
         this.plugin.getConfig().set(this.plugin.onJoinTeleport, true);
         this.plugin.saveConfig();
         p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a On Player join teleport is now enable!"));
      } else if(args[0].equalsIgnoreCase("off")) {
         this.plugin.getConfig().set(this.plugin.onJoinTeleport, false);
         this.plugin.saveConfig();
         p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&7 On Player join teleport is now disable!"));
      } else {
         p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e] " + args[0] + " &cIs not valid. Please use <on/off>"));
      }

   }

   public void onCommand(CommandSender sender, String[] args) {
   }

   public String name() {
      return "onjoin";
   }
}
