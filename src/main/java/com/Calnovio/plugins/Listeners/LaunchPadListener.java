/*
 * Launches players in the hub world who step onto a stone pressure plate, when launchPadEnable is
 * set, with a wing-flap sound and portal particles.
 */
package com.Calnovio.plugins.Listeners;

import com.Calnovio.plugins.MaroHub;
import com.Calnovio.plugins.Utils.ParticleEffect;
import com.Calnovio.plugins.Utils.Sounds;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class LaunchPadListener implements Listener{

	MaroHub plugin;
	
	public LaunchPadListener(MaroHub instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onPlayerWalk(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		
		if(!plugin.getConfig().getBoolean(plugin.launchPadEnable)) return;
		
		World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
		
		if(p.getWorld() == hub) {
			
		} else return;
		
		// BlockFace.SELF gives the block at the destination position itself, where a pressure
		// plate sits.
		Block b = e.getTo().getBlock().getRelative(BlockFace.SELF);
		if(b.getType() == Material.STONE_PLATE) {
			p.setVelocity(new Vector(p.getVelocity().getX(), 2, p.getVelocity().getZ()));
			// This replaces the previous velocity: the look direction with Y set to 0.1, scaled by
			// launchPadForce, so force 3 with a level gaze of (1,0,0) gives (3,0.3,0).
			p.setVelocity(p.getLocation().getDirection().setY(0.1).multiply(plugin.getConfig().getInt(plugin.launchPadForce)));
			p.getWorld().playSound(p.getLocation(), Sounds.getSound(Sounds.Sound_1_7.ENDERDRAGON_WINGS, Sounds.Sound_1_9.ENTITY_ENDERDRAGON_FLAP), 1, 1);
			ParticleEffect.PORTAL.display(0.2F, 0.2F, 0.2F, 0.2F, 100, p.getLocation(), 10);
		}
		
	}
	
	
	
}
