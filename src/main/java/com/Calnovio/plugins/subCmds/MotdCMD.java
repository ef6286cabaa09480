/*
 * Shows or replaces the message-of-the-day text kept in the plugin config, for a player who runs
 * the motd subcommand. With no arguments it prints the stored text under a header. Otherwise the
 * arguments become the new text, and the config file is saved at once.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MotdCMD extends SubCMD {
   MaroHub plugin;

   public MotdCMD(MaroHub plugin) {
      this.plugin = plugin;
   }

   public void onCommand(Player p, String[] args) {
      String s;
      if(args.length == 0) {
         // motdMessage is the config path. If that entry is missing, getString returns null.
         s = this.plugin.getConfig().getString(this.plugin.motdMessage);
         p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c]&e===========&c[&9 MaroHub Settings &c]&e===========&c["));
         p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aMotd is:"));
         p.sendMessage(s);
      } else {
         s = "";
         String[] words = args;
         int count = args.length;

         // Each word is added with a space before it, so args [Hi, all] give " Hi all", with a
         // leading space.
         for(int i = 0; i < count; ++i) {
            String arg = words[i];
            s = s + " " + arg;
         }

         // Ampersand codes become section-sign colour codes before saving, so the stored text is
         // already coloured when it is read back.
         s = s.replaceAll("&", "§");
         this.plugin.getConfig().set(this.plugin.motdMessage, s);
         this.plugin.saveConfig();
         p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a On Join message is: " + s));
      }
   }

   public void onCommand(CommandSender sender, String[] args) {
   }

   public String name() {
      return "motd";
   }
}
