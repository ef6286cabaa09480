/*
 * Lets a player in the hub world throw primed TNT that knocks nearby players back instead of
 * breaking blocks. Right-clicking with a TNT item whose display name contains "TNT" spawns a
 * primed TNT, records it in tnts and puts the thrower in shooters. The thrower stays in shooters
 * for 40 ticks, and any throw attempted in that time is refused. When a recorded TNT explodes, the
 * explosion handler launches nearby players and drops the TNT from the list.
 */
package com.Calnovio.plugins.gadgets;

import com.Calnovio.plugins.MaroHub;

import java.util.ArrayList;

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

public class BlazeBomb implements Listener {

    /**
     * Players currently on cooldown; the task scheduled at throw time removes each entry 40 ticks
     * later.
     */
    ArrayList<Player> shooters = new ArrayList<>();
    /**
     * TNT spawned by this listener; only these explosions get the knockback handling, and any
     * other TNT explodes normally.
     */
    ArrayList<TNTPrimed> tnts = new ArrayList<>();

    MaroHub plugin;

    public BlazeBomb(MaroHub plugin) {
        this.plugin = plugin;
    }

    public String color(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }

    @EventHandler
    public void onTNTExplode(EntityExplodeEvent e) {
        if (e.getEntity() instanceof TNTPrimed) {
            TNTPrimed tnt = (TNTPrimed) e.getEntity();

            if (tnts.contains(tnt)) {
                // Emptying the block list keeps the explosion from breaking any blocks.
                e.blockList().clear();

                for (Entity entity : e.getEntity().getNearbyEntities(5, 5, 5)) {
                    if (entity instanceof Player) {
                        Player player = (Player) entity;

                        // These are offsets from player to TNT. Negating x and z below points the
                        // push away from the TNT, and the extra 1.5 on y adds lift. Example: TNT
                        // at (0, 64, 0) and player at (2, 64, 1) give a velocity of (2, 1.5, 1).
                        double xPos = tnt.getLocation().getX() - entity.getLocation().getX();
                        double yPos = tnt.getLocation().getY() - entity.getLocation().getY() + 1.5;
                        double zPos = tnt.getLocation().getZ() - entity.getLocation().getZ();

                        int redux = 1;

                        entity.setVelocity(new Vector(-xPos / redux, yPos / redux, -zPos / redux));

                        entity.getWorld().playEffect(tnt.getLocation(), Effect.EXPLOSION_LARGE, 10);
                        entity.getWorld().playEffect(tnt.getLocation(), Effect.EXPLOSION, 30);
                        entity.getWorld().playEffect(tnt.getLocation(), Effect.EXPLOSION_HUGE, 20);

                        // The explosion is cancelled only when at least one player is within the
                        // 5-block box.
                        e.setCancelled(true);
                    }
                }

                // Each TNT explodes once, so it is dropped from tracking here.
                tnts.remove(tnt);
            }
        }
    }

    @EventHandler
    public void onPlayerInteractEvent(PlayerInteractEvent e) {
        if (plugin.getConfig().getBoolean(plugin.blazebomb)) {

            final Player player = e.getPlayer();
            ItemStack item = e.getItem();
            // The hub world name comes from config, and players in any other world are ignored.
            World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));

            if (player.getWorld() == hub) {

                if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {

                    if (item == null) {
                        return;
                    }

                    if (item.getType() == Material.TNT && item.hasItemMeta() && item.getItemMeta().hasDisplayName()
                            && item.getItemMeta().getDisplayName().contains("TNT")) {

                        if (!shooters.contains(player)) {

                            shooters.add(player);

                            TNTPrimed tnt = player.getWorld().spawn(player.getLocation(), TNTPrimed.class);

                            // 40 ticks is about two seconds at the normal 20 ticks per second, the
                            // same as the cooldown delay.
                            tnt.setFuseTicks(40);

                            // Throws the TNT along the player's look direction at 0.9 blocks per
                            // tick.
                            tnt.setVelocity(player.getLocation().getDirection().normalize().multiply(0.9F));

                            tnts.add(tnt);

                            // cooldown: allow the next throw once the fuse has run out
                            Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                                @Override
                                public void run() {
                                    shooters.remove(player);
                                }
                            }, 40);

                            // Cancelling the interaction stops the held TNT from being used
                            // normally, both on a throw and during cooldown.
                            e.setCancelled(true);

                        } else {
                            e.setCancelled(true);
                        }
                    }
                }
            }
        }
    }
}
