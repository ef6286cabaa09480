/*
 * Locks the hub weather on clear or on rain, or releases the lock, through the weather subcommand.
 * The state lives in two config flags, lockOnClear and lockOnRain. Each branch writes both flags
 * together, so at most one is true. After saving, the branch calls plugin.setWeather and then
 * tells the player.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WeatherCMD extends SubCMD {
   MaroHub plugin;

   public WeatherCMD(MaroHub plugin) {
      this.plugin = plugin;
   }

   public void onCommand(Player p, String[] args) {
      if(args.length == 0) {
         p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub weather&7 -&e <clear/rain/off>"));
      } else {
         if(args[0].equalsIgnoreCase("clear")) {
            // Every branch writes both flags, never just one, so switching from rain to clear
            // cannot leave both set.
            this.plugin.getConfig().set(this.plugin.lockOnClear, true);
            this.plugin.getConfig().set(this.plugin.lockOnRain, false);
            this.plugin.saveConfig();
            // setWeather is called after saveConfig, once both flags hold their new values.
            this.plugin.setWeather();
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a Weather lock on clear!"));
            return;
         }

         if(args[0].equalsIgnoreCase("rain")) {
            this.plugin.getConfig().set(this.plugin.lockOnClear, false);
            this.plugin.getConfig().set(this.plugin.lockOnRain, true);
            this.plugin.saveConfig();
            this.plugin.setWeather();
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a Weather lock on rain!"));
            return;
         }

         // Off clears both flags, the state reported as weather back to normal.
         if(args[0].equalsIgnoreCase("off")) {
            this.plugin.getConfig().set(this.plugin.lockOnClear, false);
            this.plugin.getConfig().set(this.plugin.lockOnRain, false);
            this.plugin.saveConfig();
            this.plugin.setWeather();
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e]&a Weather is back to normal!"));
            return;
         }

         // Unknown words, compared without regard to case, change nothing and are echoed back.
         p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e] " + args[0] + " &cIs not valid. Please use <clear/rain/off>"));
      }

   }

   public void onCommand(CommandSender sender, String[] args) {
   }

   public String name() {
      return "weather";
   }
}
