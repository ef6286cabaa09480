/*
 * Stops players in the hub world from dropping items when the itemDrop setting is false, unless
 * they hold MaroHub.drop, and tells blocked players why.
 */
package com.Calnovio.plugins.Listeners;

import com.Calnovio.plugins.MaroHub;
import com.Calnovio.plugins.Utils.MSGS;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class InventoryEvent implements Listener {

	MaroHub plugin;

	public InventoryEvent(MaroHub plugin) {
		this.plugin = plugin;
	}

	public String c(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}


	@EventHandler
	public void onItemDrop(PlayerDropItemEvent e) {

		Player p = e.getPlayer();
		
		
		World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
		// With itemDrop true, drops are allowed everywhere and the world is never checked.
		if(plugin.getConfig().getBoolean(plugin.itemDrop) == false) {
			if(p.getWorld() == hub) {
				
				if (p.hasPermission("MaroHub.drop")) {
					return;
				} else {
					p.sendMessage(MSGS.getInstance().getMessage("dropCanceled"));

					e.setCancelled(true);
				}
			}else {
				return;
			}
		}



	}
}
