/*
 * Protects players in the configured hub world; each handler compares the player's world with the
 * one named at MaroHub.location.world and acts only there. Inventory clicks and block breaks or
 * places are cancelled for players without the matching permission. Hunger loss and player hits
 * are cancelled unless the config allows them, and explosion damage is always cancelled. Void
 * damage instead sends the player back to the configured hub point with a message and hub items.
 * End crystal damage is cancelled in every world.
 */
package com.Calnovio.plugins.Listeners;

import com.Calnovio.plugins.MaroHub;
import com.Calnovio.plugins.Utils.MSGS;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EnderCrystal;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;

public class HubProtection implements Listener{
MaroHub plugin;	


public HubProtection(MaroHub plugin) {
	this.plugin = plugin;
}

@EventHandler
public void onPlayerInventory(InventoryClickEvent e){
  Player p = (Player) e.getWhoClicked();
  World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
  if(p.getWorld() == hub){
	  // MaroHub.admin holders keep full use of their inventory in the hub.
	  if(p.hasPermission("MaroHub.admin")){
		  return;
	  }else{
         e.setCancelled(true);
	  }
  }else{
	  return;
  }

}

@EventHandler
public void onPlayerHunger(FoodLevelChangeEvent e){
	
    Player p = (Player) e.getEntity();
    World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
    if(p.getWorld() == hub){
    	// hubHunger true lets food drop normally in the hub; false freezes it.
    	if(plugin.getConfig().getBoolean(plugin.hubHunger)){
    		return;
    	}else{
    	    e.setCancelled(true);
    	    return;
    	}
    	
    }else{
    	return;
    }
     
}

@EventHandler
public void onPlayerDamage(EntityDamageEvent e){
	
	// There is no world check here; a crystal then fails the Player test below and the handler
	// returns.
	if(e.getEntity() instanceof EnderCrystal) {
		e.setCancelled(true);
	}
	
	if (!(e.getEntity() instanceof Player)) {
        return;
    }
	
	Player p = (Player) e.getEntity();
	   
    World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
    
    if(p.getWorld() == hub){
    	if(e.getCause() == EntityDamageEvent.DamageCause.VOID) {
    		// Built from the same config keys that define the hub world, including yaw and pitch.
    		Location hubt = new Location(Bukkit.getServer().getWorld(plugin.getConfig().getString("MaroHub.location.world")), plugin.getConfig().getDouble("MaroHub.location.x"), plugin.getConfig().getDouble("MaroHub.location.y"), plugin.getConfig().getDouble("MaroHub.location.z"), (float) plugin.getConfig().getDouble("MaroHub.location.yaw"), (float) plugin.getConfig().getDouble("MaroHub.location.pitch"));
            p.sendMessage(MSGS.getInstance().getMessage("voidFall"));
            plugin.giveHubItems(p, hub.getName());
            // Cancelling the void damage keeps the player alive while they are moved back.
            e.setCancelled(true);
            p.teleport(hubt);
            return;
        }else if(e.getCause() == EntityDamageEvent.DamageCause.ENTITY_EXPLOSION) {
            e.setCancelled(true);
                      
        }else if(e.getCause() == EntityDamageEvent.DamageCause.BLOCK_EXPLOSION) {
            e.setCancelled(true);
        }
    }
}

@EventHandler
public void onPlayerHit(EntityDamageByEntityEvent e){
	if(e.getEntity() instanceof Player){
		Player p = (Player) e.getEntity();
		World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
		
		if(p.getWorld() == hub){
			// With hubPvp false, every hit on a player in the hub is cancelled, whatever the
			// attacker.
			if(!plugin.getConfig().getBoolean(plugin.hubPvp)) e.setCancelled(true);
		}else{
			return;
		}	
	}else{
		return;
	}
}


/**
 * Turns '&' colour codes into chat colours, so "&aHi" shows as green "Hi".
 */
public String c(String msg){
	return ChatColor.translateAlternateColorCodes('&', msg);
}

@EventHandler
public void onBlockBreak(BlockBreakEvent e){
    Player p = e.getPlayer();
    World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
    
    if(p.getWorld() == hub){
    	// MaroHub.builder allows breaking; others are told buildCanceled and blocked.
    	if(p.hasPermission("MaroHub.builder")){
    		return;
    	}else{
    	    p.sendMessage(MSGS.getInstance().getMessage("buildCanceled"));	
    	    e.setCancelled(true);

    	}
    	
    }else{
    	return;
    }

}

@EventHandler
public void onBlockPlace(BlockPlaceEvent e){
	Player p = e.getPlayer();
	World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
	
	if(p.getWorld() == hub){
    	// Placing needs the same permission but sends no message.
    	if(p.hasPermission("MaroHub.builder")){
    		return;
    	}else{
    	    e.setCancelled(true);	
    	}
    	
    }else{
    	return;
    }
}


}
