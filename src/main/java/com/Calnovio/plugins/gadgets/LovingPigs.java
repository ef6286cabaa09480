/*
 * Pig-launch gadget: right-clicking with the configured pig item in the hub world spawns a pig two
 * blocks above the player and throws it along the look direction. After 15 ticks the pig is
 * removed, with a heart burst and a pig sound. While a pig is near, the move listener pulls other
 * players toward pigs within three blocks. The shooter is exempt for 20 ticks through the shooters
 * list, which the interact handler adds to and a scheduled task clears.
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

public class LovingPigs extends Gadget implements Listener {

  /**
   * Registers itself as a listener on construction, so each instance created handles the events on
   * its own.
   */
  public LovingPigs(String name, List<String> lore, String configSet, MaroHub plugin, Material material) {
    super(name, lore, configSet, plugin, material);
    plugin.getServer().getPluginManager().registerEvents(this, plugin);
  }
  
  /**
   * Players who fired in the last 20 ticks. Firing again adds a second entry, and each scheduled
   * task removes one, so the entries balance out.
   */
  ArrayList<Player> shooters = new ArrayList<Player>();
  public String c(String msg){
		  
		  return ChatColor.translateAlternateColorCodes('&', msg);
		  
	  }
  

  @EventHandler
  public void onMove(PlayerMoveEvent event){
    Player player = event.getPlayer();

    if (this.plugin.getConfig().getBoolean(this.plugin.lovingpigs)) {
  	  World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
      if (player.getWorld() == hub) {
        
        if (shooters.contains(player)) return;
        
        // Players with the bypass permission are never pulled.
        if (player.hasPermission("MaroHub.gadgets.pig.bypass")) return;
        
          List<Entity> nearby = player.getNearbyEntities(3.0D, 3.0D, 3.0D);
          for (Entity e : nearby) {
            if (e.getType() == EntityType.PIG) {
              Location loc = player.getLocation();
              Location mloc = e.getLocation();
              Double distance = mloc.distance(loc);
              if (distance <= 3.0D) {
                // Horizontal vector from player to pig, scaled by 2 minus the 3D distance, plus
                // the pig's own velocity. With a pig 1 block east: (1,0,0)×1 pulls east. At 2.5
                // blocks east: (2.5,0,0)×(−0.5) = (−1.25,0,0), which pushes the player away
                // instead.
                player.setVelocity(new Vector(mloc.getX() - loc.getX(), 0.0D, mloc.getZ() - loc.getZ())
                  .multiply(2.0D - distance).add(e.getVelocity()));
              }
            }
          }
        }
      }
  }
  
  @EventHandler
  public void onPlayerInteractEvent(PlayerInteractEvent e)
  {
    Player p = e.getPlayer();
    ItemStack item = e.getItem();
    
    if (plugin.getConfig().getBoolean(plugin.lovingpigs)) {
        World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
        if (p.getWorld() == hub)   {
      if ((e.getAction() != Action.RIGHT_CLICK_AIR) && (e.getAction() != Action.RIGHT_CLICK_BLOCK)) {
        return;
      }
      if (item == null) {
        return;
      }
      // Both the material and the exact plain display name must match, so only the copy equipped
      // from the gadget menu fires.
      if ((item.getType() == Material.valueOf(IConfig.get(E.PIGS_ITEM))) && (IConfig.get(E.PIGS_NAME).equals(item.getItemMeta().getDisplayName()))) {
        this.shooters.add(p);           
        // With x starting at 1 and the bound 2, the loop body runs exactly once.
        for (int x = 1; x < 2; x++) {
          Entity pig = p.getLocation().getWorld().spawnEntity(p.getLocation().add(0.0D, 2.0D, 0.0D), EntityType.PIG);
          pig.setVelocity(p.getLocation().getDirection().multiply(2));
          pig.setFallDistance(0.0F);
          killPig(pig, 1,p);
        }
        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
          @Override
		public void run() {
            LovingPigs.this.shooters.remove(p);
          }
        }, 20L);
        e.setCancelled(true);
      }
    }
  }
  }
  /**
   * The delay is seconds×15 ticks, so the call with 1 removes the pig after 15 ticks.
   */
  public void killPig(final Entity pig, int seconds, final Player p)
  {
    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable()
    {
      @Override
	public void run()
      {
        pig.remove();
        ParticleEffect.HEART.display(1.0F, 1.0F, 1.0F, 1.0F, 100, pig.getLocation(), 100.0D);
        p.playSound(p.getLocation(), Sounds.getSound(Sounds.Sound_1_7.PIG_IDLE, Sounds.Sound_1_9.ENTITY_PIG_AMBIENT), 1.0F, 1.0F);
      }
    }, seconds * 15);
  }
}
