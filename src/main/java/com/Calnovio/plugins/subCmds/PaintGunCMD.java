/*
 * Switches the paint gun feature flag in the plugin config from the paintgun subcommand and saves
 * the file immediately.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PaintGunCMD extends SubCMD {
   MaroHub plugin;

   public PaintGunCMD(MaroHub plugin) {
      this.plugin = plugin;
   }

   public void onCommand(Player p, String[] args) {
      // Fewer than one argument is the same as none: only the usage line is sent.
      if(args.length < 1) {
         p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub paintgun&7 -&e <on/off>"));
      } else {
         // Each accepted word returns right after saving. So reaching the final message means the
         // word was neither off nor on, compared without regard to case.
         if(args[0].equalsIgnoreCase("off")) {
            this.plugin.getConfig().set(this.plugin.paintgun, false);
            this.plugin.saveConfig();
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e] &7Paint Gun is now off!"));
            return;
         }

         if(args[0].equalsIgnoreCase("on")) {
            this.plugin.getConfig().set(this.plugin.paintgun, true);
            this.plugin.saveConfig();
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e] &aPaint Gun is now on!"));
            return;
         }

         p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e] " + args[0] + " &cIs not valid. Please use <on/off>"));
      }

   }

   public void onCommand(CommandSender sender, String[] args) {
   }

   public String name() {
      return "paintgun";
   }
}
