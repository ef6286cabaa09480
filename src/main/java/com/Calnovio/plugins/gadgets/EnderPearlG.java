/*
 * Implements an ender-pearl ride: a right click with the configured item launches a pearl with the
 * player as its passenger. Landing spawns a randomly coloured firework that bursts after 2 ticks.
 * While the player rides, their entity collisions are off; onPlayerShoot turns them back on and
 * drops the pearl from pearls when it lands. onPlayerEnderTeleport cancels pearl teleports in the
 * hub, so the rider is not moved to the landing spot.
 */
package com.Calnovio.plugins.gadgets;

import com.Calnovio.plugins.MaroHub;
import com.Calnovio.plugins.Utils.E;
import com.Calnovio.plugins.Utils.IConfig;
import com.Calnovio.plugins.Utils.Sounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class EnderPearlG extends Gadget implements Listener {
	public EnderPearlG(String name, List<String> lore, String configSet,
			MaroHub plugin, Material material) {
		super(name, lore, configSet, plugin, material);
	plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	/**
	 * Holds pearls launched by this gadget; membership tells onPlayerShoot which landings need
	 * collisions restored.
	 */
	ArrayList<EnderPearl> pearls = new ArrayList<EnderPearl>();
	ArrayList<Player> shooters = new ArrayList<Player>();
	Random rand = new Random();

	public String c(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}

	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEvent event) {

	    if (!plugin.getConfig().getBoolean(plugin.etherealpearl))return;

		final Player p = event.getPlayer();
		final ItemStack item = event.getItem();

		World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
	    if (p.getWorld() != hub) return;

	    
		if (event.getAction() != Action.RIGHT_CLICK_AIR
				&& event.getAction() != Action.RIGHT_CLICK_BLOCK)
			return;
		if (item == null)
			return;{
		if (item.getType() == Material.valueOf(IConfig.get(E.PEARL_ITEM))
				&& IConfig.get(E.PEARL_NAME).equals(item.getItemMeta().getDisplayName())) {
	
			shooters.add(p);
			if (shooters.contains(p)) {
				// launchProjectile sets the player as the shooter, which onPlayerShoot relies on
				// to find the rider.
				final EnderPearl enderPearl = p.launchProjectile(EnderPearl.class);
				// Normalizing first gives the pearl a speed of 1.6 blocks per tick, whatever the
				// length of the direction vector.
				enderPearl.setVelocity(p.getLocation().getDirection()
						.normalize().multiply(1.6f));
				enderPearl.setPassenger(event.getPlayer());
				p.spigot().setCollidesWithEntities(false);
				pearls.add(enderPearl);
				// Resends the inventory to the client along with cancelling the click.
				p.updateInventory();
				event.setCancelled(true);
			} else {
				event.setCancelled(true);
			}
		}

	}

}
	@EventHandler
	public void onPlayerEnderTeleport(PlayerTeleportEvent e) {

	    if (!plugin.getConfig().getBoolean(plugin.etherealpearl))return;


		Player p = e.getPlayer();

	    World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
	    if (p.getWorld() != hub) return;


		// Cancels every ender-pearl teleport in the hub, not only gadget pearls, so ordinary
		// thrown pearls do not move their thrower either.
		if (e.getCause() == PlayerTeleportEvent.TeleportCause.ENDER_PEARL) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onPlayerShoot(ProjectileHitEvent e) {
		if (!plugin.getConfig().getBoolean(plugin.etherealpearl))
			return;
		if (e.getEntity().getType() != EntityType.ENDER_PEARL)
			return;
		final EnderPearl s = (EnderPearl) e.getEntity();
		if (!(s.getShooter() instanceof Player))
			return;
		final Player p = (Player) s.getShooter();
		// A landed gadget pearl leaves both lists, and its rider collides again.
		if (pearls.remove(s)) {
			shooters.remove(p);
			p.spigot().setCollidesWithEntities(true);
		}
	    // The cleanup above runs before this world check, so collisions come back even if the
	    // rider has left the hub.
	    World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
	    if (p.getWorld() != hub) return;

		// The firework step checks only for a passenger, not for membership in pearls, so any
		// ridden pearl thrown by a player triggers it.
		if (s.getPassenger() == null)
			return;

		p.playSound(p.getLocation(), Sounds.getSound(Sounds.Sound_1_7.PISTON_EXTEND, Sounds.Sound_1_9.BLOCK_PISTON_EXTEND), 1.0F, 1.0F);

		final Firework firework = p.getWorld().spawn(p.getLocation(), Firework.class);
		FireworkMeta meta = firework.getFireworkMeta();
		// Each channel is rand.nextInt(255), giving a value from 0 to 254.
		meta.addEffects(FireworkEffect
				.builder()
				.withColor(
						Color.fromBGR(rand.nextInt(255), rand.nextInt(255),
								rand.nextInt(255))).build());
		firework.setFireworkMeta(meta);

		// The firework is detonated 2 ticks after spawning instead of flying.
		new BukkitRunnable() {
			@Override
			public void run() {
				firework.detonate();
			}
		}.runTaskLater(plugin, 2L);

	}

}
