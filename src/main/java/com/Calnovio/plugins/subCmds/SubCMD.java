/*
 * A name, plus handlers for player senders and other command senders, which each subcommand must
 * provide.
 */
package com.Calnovio.plugins.subCmds;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class SubCMD {
   public abstract void onCommand(Player p, String[] args);

   public abstract void onCommand(CommandSender sender, String[] args);

   public abstract String name();
}
