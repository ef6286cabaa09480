/*
 * Gives players in the configured hub world a double jump. Walking on the ground grants flight,
 * and the flight toggle a player triggers mid-air is cancelled and turned into a launch with a
 * firework burst. Both jump handlers check the doubleJumpEnable setting and the hub world name,
 * and skip creative players, who keep normal flight. The class also cancels fall damage in the
 * hub, and plays heart particles and a pig sound when a player toggles sneak there.
 */
package com.Calnovio.plugins.Listeners;

import com.Calnovio.plugins.MaroHub;
import com.Calnovio.plugins.Utils.ParticleEffect;
import com.Calnovio.plugins.Utils.Sounds;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class DoubleJump implements Listener{
   MaroHub plugin;
   int num = 0;
   /**
    * Supplies the random firework colour on each jump.
    */
   Random rand = new Random();


public DoubleJump(MaroHub p){
   plugin = p;
}


@EventHandler
public void onPlayerWalk(PlayerMoveEvent e){
	
   Player p = e.getPlayer();
   
   if(plugin.getConfig().getBoolean(plugin.doubleJumpEnable) == false) {
	   return;
   }

   // Without a configured world name the world lookup below cannot run, so the handler stops
   // first.
   if(plugin.getConfig().getString("MaroHub.location.world") == null) {
	   return;
   }
   
   if(p.getWorld() != Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"))) {
	  return;
   }

   	if(p.getGameMode()==(GameMode.CREATIVE)){
   		return;
   	}
   
   	if(p.isOnGround() != true){
   		return;
    }

    // A wooden sword anywhere in the inventory removes flight instead of granting it, turning the
    // double jump off.
    if(p.getInventory().contains(Material.WOOD_SWORD)) {
    	p.setAllowFlight(false);
    	return;
    }
	   
	// Flight is only granted while on the ground, so each landing allows one jump.
	p.setAllowFlight(true);
}

@EventHandler
public void onPlayerFall(EntityDamageEvent e){
	
	if(e.getEntity() instanceof Player) {
		
	// Any exception while resolving the hub world lets the damage through unchanged.
	try{
	World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
	Player p = (Player) e.getEntity();
	
	
	if(p.getWorld() == hub && e.getCause() == EntityDamageEvent.DamageCause.FALL){
	
		e.setCancelled(true);
	}else{
		return;
	}
	}catch(Exception exc){
	   return;
	}
	
	}
	
		
}

@EventHandler
public void onPlayerShift(PlayerToggleSneakEvent e){
	
   World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));     
   Player p = e.getPlayer();
   
   if(p.getWorld() == hub){
      ParticleEffect.HEART.display(0.1F, 0.1F, 0.1F, 0.1F, 5,e.getPlayer().getLocation(), 100);
      p.playSound(p.getLocation(), Sounds.getSound(Sounds.Sound_1_7.PIG_IDLE, Sounds.Sound_1_9.ENTITY_PIG_AMBIENT), 1, 1);
   }else{
      return;
   }
   
}

@EventHandler
public void onPlayerToggleFlight(PlayerToggleFlightEvent e){
	
    if(plugin.getConfig().getBoolean(plugin.doubleJumpEnable)){
    } else {
    return;
    }	
	 
	Player p = e.getPlayer();

	 if(plugin.getConfig().getString("MaroHub.location.world") == null) {
		return;
	 }
	 
    if(p.getWorld() != Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"))){
    	return;
    }
    
    if(p.getGameMode() == GameMode.CREATIVE){
    	return;  
    }

    // Cancelling stops real flight, and allowFlight stays off until onPlayerWalk sees the player
    // on the ground again.
    e.setCancelled(true);
    p.setAllowFlight(false);
    p.setFlying(false); //So the double jump can not work in air

    // The look direction is scaled by doubleJumpForce, then Y is set to 1: force 2 with a level
    // gaze of (1,0,0) gives (2,1,0).
    p.setVelocity(p.getLocation().getDirection().multiply(plugin.getConfig().getInt(plugin.doubleJumpForce)).setY(1)); //Double Jump Foward Force, one up
    
	Firework firework = p.getWorld().spawn(p.getLocation(), Firework.class);
	final FireworkMeta meta = firework.getFireworkMeta();
    // Each colour channel is drawn from 0 to 254.
    meta.addEffects(FireworkEffect.builder().withColor(Color.fromBGR(rand.nextInt(255), rand.nextInt(255), rand.nextInt(255))).build());
    
    firework.setFireworkMeta(meta);
    // Detonating two ticks after spawning shows the burst at the jump point instead of letting the
    // rocket rise.
    new BukkitRunnable() {
		
		@Override
		public void run() {
			firework.detonate();
			
		}
	}.runTaskLater(plugin, 2);

    Location loc = new Location(p.getWorld(), p.getLocation().getX(), p.getLocation().getY() + 1, p.getLocation().getZ());


}


}
