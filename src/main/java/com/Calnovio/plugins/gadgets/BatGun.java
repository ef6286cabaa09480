/*
 * Implements a gadget that fires a burst of bats from a right-clicked item and shoves players who
 * move near bats. A click adds the shooter to shooters for 20 ticks, and onMove skips anyone in
 * that list, so the shooter is not pushed by their own burst at first. Both handlers do nothing
 * unless the gadget's config flag is true and the player is in the configured hub world.
 */
package com.Calnovio.plugins.gadgets;

import com.Calnovio.plugins.MaroHub;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class BatGun extends Gadget implements Listener {

	public BatGun(String name, List<String> lore, String configSet,
			MaroHub plugin, Material material) {
		super(name, lore, configSet, plugin, material);
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}


	
	ArrayList<Player> shooters = new ArrayList<Player>();
	
	@EventHandler
	public void onMove(PlayerMoveEvent event) {    
	    Player player = event.getPlayer();
	    
	    if (!plugin.getConfig().getBoolean(plugin.batgun))return;
	    
	      // If the configured name matches no loaded world, getWorld yields null and the handler
	      // returns for every player.
	      World hub = Bukkit.getWorld(plugin.getConfig().getString(plugin.hubWorld));
		    if (player.getWorld() != hub) return;

	    
	    
	    
	   if (shooters.contains(player)) return;
	   if (player.hasPermission("MaroHub.gadgets.bypass")) return;
	    List<Entity> nearby = player.getNearbyEntities(3.0D, 3.0D, 3.0D);
	    
	   
	    
	    for(final Entity e : nearby) {
	        if(e.getType() == EntityType.BAT) {
	   
	            Location loc = player.getLocation();
	            Location mloc = e.getLocation();
	            Double distance = mloc.distance(loc);
	   
	            // getNearbyEntities searches a box, so this keeps only bats within a true 3-block
	            // radius.
	            if(distance <= 3D){
	   

	                // The horizontal offset toward the bat is scaled by 2 - distance. At 1 block
	                // the player is pulled toward it. At 2, only the bat's velocity applies. At
	                // 2.5, an offset of 2.5 becomes -1.25, pushing the player away.
	                player.setVelocity(new 
	Vector(mloc.getX() - loc.getX(), 0, mloc.getZ() - loc.getZ()).multiply(2 - 
	distance).add(e.getVelocity()));

	            }
	        }
	    }
	}
	

	public String c(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}

	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		ItemStack item = e.getItem();

		
	    if (!plugin.getConfig().getBoolean(plugin.batgun))return;

		World hub = Bukkit.getWorld(plugin.getConfig().getString(plugin.hubWorld));
	    if (p.getWorld() != hub) return;

	    

		if (e.getAction() != Action.RIGHT_CLICK_AIR
				&& e.getAction() != Action.RIGHT_CLICK_BLOCK)
			return;
		if (item == null)
			return; {
		if (item.getType() == material
				&& name.equals(item.getItemMeta().getDisplayName())) {
			// Each click adds one entry and each scheduled task removes one, so a player who
			// clicks rapidly stays exempt until the last timer ends.
			shooters.add(p);

			// Runs nine times, spawning nine bats 1.5 blocks above the player's feet.
			for (int x = 1; x < 10; x++) {

				final Entity bat = p
						.getLocation()
						.getWorld()
						.spawnEntity(p.getLocation().add(0, 1.5, 0),
								EntityType.BAT);
				bat.setVelocity(p.getLocation().getDirection().multiply(2));
				killBat(bat, 1);

			}
			Bukkit.getServer().getScheduler()
					.scheduleSyncDelayedTask(plugin, new Runnable() {
						@Override
						public void run() {
							shooters.remove(p);
						}
					}, 20L);
			e.setCancelled(true);
		}

	}

}

	/**
	 * Removes the entity after seconds * 20 ticks; the call above passes 1, so 20 ticks.
	 */
	public void killBat(final Entity bat, int seconds) {
		Bukkit.getServer().getScheduler()
				.scheduleSyncDelayedTask(plugin, new Runnable() {
					public void run() {
						bat.remove();
					}
				}, seconds * 20);
	}

}
