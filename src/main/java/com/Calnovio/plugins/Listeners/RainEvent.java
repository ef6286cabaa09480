package com.Calnovio.plugins.Listeners;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class RainEvent implements Listener {

    MaroHub plugin;

    public RainEvent(MaroHub plugin) {
        this.plugin = plugin;
    }

    /*
     * Rain that starts in the hub is stopped while the weather is locked on clear; the change is
     * cancelled, since a setStorm here would be undone by the change that follows.
     */
    @EventHandler
    public void onRain(WeatherChangeEvent e) {
        World hub = Bukkit.getServer().getWorld(
                plugin.getConfig().getString("MaroHub.location.world"));
        if (e.getWorld() == hub && e.toWeatherState() && plugin.getConfig().getBoolean(plugin.lockOnClear)
                && !plugin.getConfig().getBoolean(plugin.lockOnRain)) {
            e.setCancelled(true);
        }
    }

}
