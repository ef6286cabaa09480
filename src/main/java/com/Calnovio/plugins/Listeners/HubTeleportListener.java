/*
 * Handles hub arrival and departure. A join may send the configured greeting, move the player to
 * the hub point and hand out hub items. Any teleport out of the hub world makes every online
 * player visible again, so players hidden in the hub reappear elsewhere. Movement while
 * onWalkTeleport is off cancels the task stored in the plugin's id field and drops the player from
 * its cooldowns list.
 */
package com.Calnovio.plugins.Listeners;

import com.Calnovio.plugins.MaroHub;
import com.Calnovio.plugins.Utils.MSGS;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class HubTeleportListener implements Listener {

	MaroHub plugin;

	public HubTeleportListener(MaroHub plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onPlayerTeleport(PlayerTeleportEvent e) {

		Player p = e.getPlayer();

		World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));

		// A teleport into the hub world leaves visibility unchanged.
		if (e.getTo().getWorld() == hub)
			return;

		for (Player t : Bukkit.getServer().getOnlinePlayers()) {
			p.showPlayer(t);
		}

	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		final Player p = e.getPlayer();
		if (plugin.getConfig().getBoolean(plugin.motdMessageEnabled)) {
			String msg = plugin.getConfig().getString(plugin.motdMessage);
			// Every '&' becomes '§', so "&eWelcome" shows in yellow.
			msg = msg.replaceAll("&", "§");
			p.sendMessage(msg);
		}

		if(plugin.getConfig().getBoolean(plugin.onJoinTeleport) == false) return;

		Location hub = new Location(Bukkit.getServer().getWorld(plugin.getConfig().getString("MaroHub.location.world")),
				plugin.getConfig().getDouble("MaroHub.location.x"), plugin.getConfig().getDouble("MaroHub.location.y"),
				plugin.getConfig().getDouble("MaroHub.location.z"),
				(float) plugin.getConfig().getDouble("MaroHub.location.yaw"),
				(float) plugin.getConfig().getDouble("MaroHub.location.pitch"));

		p.teleport(hub);
		// Flight is allowed at once, so the double jump works straight after joining.
		p.setAllowFlight(true);

		if (plugin.getConfig().getBoolean(plugin.joinItems))
			MaroHub.plugin.giveHubItems(p, p.getWorld().getName());

		for (Player t : Bukkit.getServer().getOnlinePlayers()) {
			p.showPlayer(t);
		}

	}

	@EventHandler
	public void onPlayerWalk(PlayerMoveEvent e) {

		Player p = e.getPlayer();
		
		// While onWalkTeleport is on, movement does nothing here.
		if (plugin.getConfig().getBoolean(plugin.onWalkTeleport)) {
		} else {
			if (plugin.cooldowns.contains(p)) {
				p.sendMessage(MSGS.getInstance().getMessage("cooldownCancel"));
				plugin.cooldowns.remove(p);
				plugin.getServer().getScheduler().cancelTask(plugin.id);
				plugin.id = 0;
			}
			return;
		}


	}

}
