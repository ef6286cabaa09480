package com.Calnovio.plugins.Listeners;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.event.Listener;

public class RainEvent implements Listener {

    MaroHub plugin;

    public RainEvent(MaroHub plugin) {
        this.plugin = plugin;
    }

    public void onRain(RainEvent e) {
        World hub = Bukkit.getServer().getWorld(
                plugin.getConfig().getString("MaroHub.location.world"));
        hub.setStorm(false);
    }

}
