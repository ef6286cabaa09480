/*
 * Toggles whether a player in the hub world sees others when they right-click the item whose
 * display name equals Inventory.Clock.Name. The plugin's shared clocks list holds players who
 * currently have others hidden. A delay list in this listener blocks reuse until clockDelay
 * seconds pass. Players with MaroHub.bypassclock stay visible when others are hidden.
 */
package com.Calnovio.plugins.Listeners;

import com.Calnovio.plugins.MaroHub;
import com.Calnovio.plugins.Utils.IConfig;
import com.Calnovio.plugins.Utils.MSGS;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class MagicClockListener implements Listener {


	/**
	 * Players waiting out the delay; the task scheduled on each use removes them.
	 */
	private ArrayList<Player> delay = new ArrayList<>();

	MaroHub plugin;

	public MagicClockListener(MaroHub plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		ItemStack item = e.getItem();
		final Player p = e.getPlayer();

		World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));

		if (p.getWorld() == hub) {
		} else {
			return;
		}

		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {

			try {
				// An empty hand or an item without meta throws here, and the catch ignores the
				// click.
				if (!(item.getItemMeta().getDisplayName().equals(IConfig.get("Inventory.Clock.Name")))) {

					return;
				}

			} catch (Exception exc) {
				return;
			}

			// With clockOnJoin false the clock does nothing.
			if (plugin.getConfig().getBoolean(plugin.clockOnJoin) == false) {
				return;
			}

			if (this.delay.contains(p)) {
				p.sendMessage(MSGS.getInstance().getMessage("magicClockSpam"));
				return;
			}

			this.delay.add(p);
			// Seconds to ticks at 20 per second, so a clockDelay of 3 gives 60 ticks.
			int sec = plugin.getConfig().getInt(plugin.clockDelay) * 20;

			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {

				public void run() {
					MagicClockListener.this.delay.remove(p);
					p.sendMessage(MSGS.getInstance().getMessage("magicClockNowClockUse"));
				}

			}, sec);

			// The delay starts before the toggle, so turning hiding on or off both count as a use.
			if (this.plugin.clocks.contains(p)) {

				this.plugin.clocks.remove(p);


				p.sendMessage(MSGS.getInstance().getMessage("magicClockOff"));


				for (Player t : Bukkit.getServer().getOnlinePlayers()) {
					p.showPlayer(t);
				}
				return;
			}

			if (!this.plugin.clocks.contains(p)) {

				this.plugin.clocks.add(p);

				for (Player t : Bukkit.getServer().getOnlinePlayers()) {
					p.hidePlayer(t);
					if (t.hasPermission("MaroHub.bypassclock")) {
						p.showPlayer(t);
					}
				}

				p.sendMessage(MSGS.getInstance().getMessage("magicClockOn"));
				return;
			}

		}

	}

}
