/*
 * Turns a configured hub item into an ender pearl launcher whose pearl gives a cat sound and a
 * particle burst instead of a teleport. A right-click in the hub world with the matching item type
 * and display name launches a pearl and adds the player to shooters. While the player is listed,
 * their pearl teleports are cancelled and further clicks fire nothing. The hit handler plays the
 * effects and removes the player, which allows the next shot.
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
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class MeowGun extends Gadget implements Listener {

    /**
     *
     * @param name Name of the items
     * @param lore Lore of the items
     * @param configSet String to get lore and name from config.
     * @param plugin Main class of plugin
     * @param material Material of the item
     */
	public MeowGun(String name, List<String> lore, String configSet, MaroHub plugin, Material material) {
		super(name, lore, configSet, plugin, material);
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	/**
	 * Players whose gadget pearl has not landed yet. Membership blocks a second shot and marks
	 * whose pearl teleports get cancelled; the hit handler removes entries, and so does the check
	 * on the pearl once it is gone without a hit, such as into the void.
	 */
	ArrayList<Player> shooters = new ArrayList<Player>();

	public String c(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}

	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		ItemStack item = e.getItem();
		// Bukkit.getWorld gives null for an unknown world name, and then no player's world
		// matches, so nothing happens.
		World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
		if (p.getWorld() == hub) {
			if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				if (item == null) {
					return;
				} else {
					// Material.valueOf needs the exact enum constant name from config and throws
					// IllegalArgumentException for anything else.
					if (item.getType() == Material.valueOf(IConfig.get(E.MEOW_ITEM))) {
						if (IConfig.get(E.MEOW_NAME).equals(item.getItemMeta().getDisplayName())) {
							// A player who is still listed gets the click cancelled but no new
							// pearl.
							if (!shooters.contains(p)) {
								shooters.add(p);
								final EnderPearl pearl = p.launchProjectile(EnderPearl.class);
								new BukkitRunnable() {
									@Override
									public void run() {
										if (!pearl.isValid()) {
											shooters.remove(p);
											cancel();
										}
									}
								}.runTaskTimer(plugin, 1L, 1L);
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

	@EventHandler
	public void onPlayerEnderTeleport(PlayerTeleportEvent e) {
		Player p = e.getPlayer();
		World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
		if (p.getWorld() == hub) {
			// Only ender pearl teleports of listed players are cancelled; teleports with other
			// causes pass through.
			if (e.getCause() == PlayerTeleportEvent.TeleportCause.ENDER_PEARL && shooters.contains(p)) {
				e.setCancelled(true);
				return;
			}
		}
	}

	@EventHandler
	public void onPlayerShoot(ProjectileHitEvent e) {
		if (e.getEntity().getType() == EntityType.ENDER_PEARL) {
			EnderPearl s = (EnderPearl) e.getEntity();
			if (s.getShooter() instanceof Player) {
				Player p = (Player) s.getShooter();
				World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
				if (p.getWorld() == hub) {
					if (shooters.contains(p)) {
						// playSound here is heard only by the shooter, at their own position,
						// while the particles appear where the pearl landed.
						p.playSound(p.getLocation(), Sounds.getSound(Sounds.Sound_1_7.CAT_MEOW, Sounds.Sound_1_9.ENTITY_CAT_AMBIENT), 1, 1);
						ParticleEffect.CRIT_MAGIC.display(0.1f, 0.1f, 0.1f, 0.1f, 200, s.getLocation(), 100);
						shooters.remove(p);
					}
				}
			}
		}

	}

}
