/*
 * Throws primed TNT from a hub item; the TNT knocks nearby players back without breaking blocks. A
 * right-click in the hub world spawns TNT with a 40-tick fuse, moving along the player's look
 * direction, and records it in tnts. The same click puts the player on a 40-tick cooldown through
 * shooters. When a recorded TNT explodes, its block list is emptied, players within 5 blocks are
 * pushed away with explosion effects, and the TNT is dropped from tnts.
 */
package com.Calnovio.plugins.gadgets;

import com.Calnovio.plugins.MaroHub;
import com.Calnovio.plugins.Utils.E;
import com.Calnovio.plugins.Utils.IConfig;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class TNT extends Gadget implements Listener {

    /**
     *
     * @param name Name of the items
     * @param lore Lore of the items
     * @param configSet String to get lore and name from config.
     * @param plugin Main class of plugin
     * @param material Material of the item
     */
	public TNT(String name, List<String> lore, String configSet, MaroHub plugin, Material material) {
		super(name, lore, configSet, plugin, material);
		plugin.getServer().getPluginManager().registerEvents(this, plugin);	
	}

	/**
	 * Players on cooldown; each entry is removed by a task scheduled 40 ticks after that throw.
	 */
	ArrayList<Player> shooters = new ArrayList<Player>();
	/**
	 * TNT spawned by this gadget; only these explosions are altered, and other TNT explodes
	 * normally.
	 */
	ArrayList<TNTPrimed> tnts = new ArrayList<TNTPrimed>();

	public String c(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}

	@EventHandler
	public void onTNTExplode(EntityExplodeEvent e) {
		if (e.getEntity() instanceof TNTPrimed) {
			TNTPrimed tnt = (TNTPrimed) e.getEntity();
			if (tnts.contains(tnt)) {
				// Emptying the block list keeps blocks intact even when no player is in range and
				// the event stays uncancelled.
				e.blockList().clear();
				for (Entity p : e.getEntity().getNearbyEntities(5, 5, 5)) {
					if (p instanceof Player) {
						// X and Z use TNT minus player, negated below. With the TNT at x 10 and a
						// player at x 7, the push is -3, away from the TNT. Y is not negated: at
						// equal height the push is 1.5 upward, and a player one block below the
						// TNT gets 2.5.
						double xPos = tnt.getLocation().getX() - p.getLocation().getX();
						double yPos = (tnt.getLocation().getY() - p.getLocation().getY()) + 1.5;
						double zPos = tnt.getLocation().getZ() - p.getLocation().getZ();
						int redux = 1; // the higher the redux, the smaller the push
						p.setVelocity(new Vector(-xPos / redux, yPos / redux, -zPos / redux));
						p.getWorld().playEffect(tnt.getLocation(), Effect.EXPLOSION_LARGE, 10);
						p.getWorld().playEffect(tnt.getLocation(), Effect.EXPLOSION, 30);
						p.getWorld().playEffect(tnt.getLocation(), Effect.EXPLOSION_HUGE, 20);
						// The event is cancelled only when at least one player was in range.
						e.setCancelled(true);
					}
				}
				tnts.remove(tnt);
			}
		}
	}

	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEvent e) {
		// The gadget is switched by the boolean config entry named by plugin.blazebomb.
		if (plugin.getConfig().getBoolean(plugin.blazebomb)) {
			final Player p = e.getPlayer();
			ItemStack item = e.getItem();
			World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
			if (p.getWorld() == hub) {
				if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
					if (item == null) {
						return;
					} else {
						if (item.getType() == Material.valueOf(IConfig.get(E.TNT_ITEM))) {
							if (IConfig.get(E.TNT_NAME).equals(item.getItemMeta().getDisplayName())) {
								if (!shooters.contains(p)) {
									shooters.add(p);
									TNTPrimed tnt = p.getWorld().spawn(p.getLocation(), TNTPrimed.class);
									// The 40-tick fuse matches the 40-tick cooldown, so a player
									// can throw again about when the previous TNT goes off.
									tnt.setFuseTicks(40);
									// The look direction is normalised to length 1 and then scaled
									// by 0.9, which sets the launch speed.
									tnt.setVelocity(p.getLocation().getDirection().normalize().multiply(.9f));
									tnts.add(tnt);
									Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
										public void run() {
											shooters.remove(p);
										}
									}, 40L);
									e.setCancelled(true);
									return;
								} else {
									e.setCancelled(true);
									return;
								}
							} else {
								return;
							}
						} else {
							return;
						}
					}
				} else {
					return;
				}
			}
		}
	}

}
