/*
 * Sends a line of text to every online player, built from the subcommand's arguments and placed
 * after the shared message prefix. With no arguments, only the usage hint goes back to the sender.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;
import com.Calnovio.plugins.Utils.MSGS;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.libs.joptsimple.internal.Strings;
import org.bukkit.entity.Player;

public class MsgCMD extends SubCMD {
   MaroHub plugin;

   public MsgCMD(MaroHub plugin) {
      this.plugin = plugin;
   }

   public void onCommand(Player p, String[] args) {
      if(args.length == 0) {
         p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/MaroHub msg&7 -&e <msg>"));
      } else {
         // Args [Server, restarts] give "Server restarts". The &f that follows the prefix makes
         // the text white.
         String msg = Strings.join(args, " ");
         Bukkit.broadcastMessage(this.plugin.c(MSGS.getInstance().getPrefix() + "&f" + msg));
      }
   }

   public void onCommand(CommandSender sender, String[] args) {
   }

   public String name() {
      return "msg";
   }
}
