/*
 * Implements an exploding-chicken gadget. A right click with the configured item launches one
 * chicken that vanishes with lava particles and an explosion sound, and moving near a chicken
 * shoves the player. Unlike BatGun, it reads the item type and display name from IConfig on each
 * click and takes the hub world from the fixed path MaroHub.location.world. The shooter is exempt
 * from the shove for 30 ticks after firing, while the chicken lasts 35 ticks.
 */
package com.Calnovio.plugins.gadgets;

import com.Calnovio.plugins.MaroHub;
import com.Calnovio.plugins.Utils.E;
import com.Calnovio.plugins.Utils.IConfig;
import com.Calnovio.plugins.Utils.ParticleEffect;
import com.Calnovio.plugins.Utils.Sounds;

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

public class Chicken extends Gadget implements Listener {

	public Chicken(String name, List<String> lore, String configSet,
			MaroHub plugin, Material material) {
		super(name, lore, configSet, plugin, material);
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		
	}
	
	ArrayList<Player> shooters = new ArrayList<Player>();
	
	public String c(String msg){
		return ChatColor.translateAlternateColorCodes('&', msg);
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent event) {    
	    Player player = event.getPlayer();
	    
	    if (!plugin.getConfig().getBoolean(plugin.explodingchicken))return;

	    World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
	    if (player.getWorld() != hub) return;

	    
	    
	    
	   if (shooters.contains(player)) return;
	   // This permission is separate from the bat gun's bypass, so each gadget's shove can be
	   // exempted on its own.
	   if (player.hasPermission("MaroHub.gadgets.chicken.bypass")) return;
	    List<Entity> nearby = player.getNearbyEntities(3.0D, 3.0D, 3.0D);
	    
	   
	    
	    for(final Entity e : nearby) {
	        if(e.getType() == EntityType.CHICKEN) {
	   
	            Location loc = player.getLocation();
	            Location mloc = e.getLocation();
	            Double distance = mloc.distance(loc);
	   
	            if(distance <= 3D){
	   

	                // Same push rule as BatGun: the factor 2 - distance pulls the player toward a
	                // chicken closer than 2 blocks and pushes them away beyond 2; for example, a
	                // distance of 2.5 gives -0.5.
	                player.setVelocity(new 
	Vector(mloc.getX() - loc.getX(), 0, mloc.getZ() - loc.getZ()).multiply(2 - 
	distance).add(e.getVelocity()));

	            }
	        }
	    }
	}
	
	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		ItemStack item = e.getItem();

		
	    if (!plugin.getConfig().getBoolean(plugin.explodingchicken))return;

	    World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
	    if (p.getWorld() != hub) return;

	    

		if (e.getAction() != Action.RIGHT_CLICK_AIR
				&& e.getAction() != Action.RIGHT_CLICK_BLOCK)
			return;
		if (item == null)
			return;{
		// Material.valueOf throws IllegalArgumentException when the configured text is not a
		// Material name, so a bad value breaks every right click with an item in the hub.
		if (item.getType() == Material.valueOf(IConfig.get(E.CHICKEN_ITEM))
				&& IConfig.get(E.CHICKEN_NAME).equals(item.getItemMeta().getDisplayName())) {
			shooters.add(p);

			// The loop runs once, so a single chicken spawns 2 blocks above the feet.
			for (int x = 1; x < 2; x++) {

				final Entity chicken = p.getLocation().getWorld().spawnEntity(p.getLocation().add(0, 2, 0), EntityType.CHICKEN);
				chicken.setVelocity(p.getLocation().getDirection().multiply(2));
				killChicken(chicken, 1, p);

			}
			Bukkit.getServer().getScheduler()
					.scheduleSyncDelayedTask(plugin, new Runnable() {
						@Override
						public void run() {
							shooters.remove(p);
						}
					}, 30L);
			e.setCancelled(true);
		}

	}

}

	public void killChicken(final Entity chicken, int seconds, final Player p) {
		Bukkit.getServer().getScheduler()
				.scheduleSyncDelayedTask(plugin, new Runnable() {
					public void run() {
						chicken.remove();
						// getLocation still gives the removed chicken's last position, which is
						// where the particles appear.
						ParticleEffect.LAVA.display(1.0F, 1.0F, 1.0F, 1.0F, 50, chicken.getLocation(), 100.0D);
						// Only the shooter hears this sound.
						p.playSound(p.getLocation(), Sounds.getSound(Sounds.Sound_1_7.EXPLODE, Sounds.Sound_1_9.ENTITY_GENERIC_EXPLODE), 1.0F, 1.0F);
					}
				}, 35 * seconds);
	}

}
