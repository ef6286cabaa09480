/*
 * Gives players moving in the hub world a long Speed effect at the configured strength plus a Jump
 * effect, as long as speed is enabled in the config and its configured strength is not zero.
 */
package com.Calnovio.plugins.Listeners;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerHubWalk implements Listener {

    MaroHub plugin;

    public PlayerHubWalk(MaroHub plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent e) {
        final Player p = e.getPlayer();
        World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
        // Worlds are compared by reference against the loaded hub world; if that world isn't
        // loaded, getWorld returns null and every player returns here.
        if (p.getWorld() != hub) {
            return;
        }
        if (plugin.getConfig().getBoolean(plugin.speedEnable)&&plugin.getConfig().getInt(plugin.speedForce)!=0) {
            // The Speed check alone gates both effects, so Jump is reapplied only when Speed is
            // missing.
            if (!p.hasPotionEffect(PotionEffectType.SPEED)) {
                // The amplifier is zero-based, so a configured strength of 2 gives amplifier 1,
                // which is Speed II.
                p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1000000, plugin.getConfig().getInt(plugin.speedForce) - 1, true));
                p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 1000000, 1, true));
            }
        }
    }

}
