/*
 * Turns entries under the "items" section of plugins/MaroHub/items.yml into item stacks, and runs
 * an entry's command when a player in the hub world right-clicks an item whose display name
 * matches that entry. Each method reloads the file from disk, so edits apply without a restart.
 * Entries are keyed by display name: getItem builds a stack from an entry's id, name and lore, and
 * the interact handler uses the held item's name to find the permission and command.
 */
package com.Calnovio.plugins.Listeners;

import com.Calnovio.plugins.MaroHub;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CustomItemInteract implements Listener {

	
	MaroHub plugin;
	
	public CustomItemInteract(MaroHub plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Root section for every lookup; an item named "Warp" is read from paths such as
	 * "items.Warp.id".
	 */
	public String customItems = "items";
	
	public void setupItems() {
		
		// A missing file loads as an empty configuration and saving writes it, so this creates
		// items.yml if absent.
		File f = new File("plugins/MaroHub/items.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(f);
		
		
		
		try {
			config.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public ItemStack getItem(String name) {
		File f = new File("plugins/MaroHub/items.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(f);
		ItemStack item = new ItemStack(Material.getMaterial(config.getInt(customItems + "." + name + ".id")));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(config.getString(customItems + "." + name + ".name"));
		meta.setLore(config.getStringList(customItems + "." + name + ".lore"));
		item.setItemMeta(meta);
		return item;
	}
	
	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEvent e) {
		File f = new File("plugins/MaroHub/items.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(f);
		
		Player p = e.getPlayer();
		World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
		
		if(p.getWorld() == hub) {
			
		} else {
			return;
		}
		
		ItemStack item = e.getItem();
		try {
			// The display name is the key, and that entry's "name" value must equal it, so an
			// entry only matches when both are the same text.
			String name = config.getString(customItems + "." + item.getItemMeta().getDisplayName() + ".name");
			if(item.getItemMeta().getDisplayName().equals(name)) {
				if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
					// Without the entry's permission the click is left uncancelled and the item
					// behaves normally.
					if(!p.hasPermission(config.getString(customItems + "." + item.getItemMeta().getDisplayName() + ".permission"))) {
						return;
					}
					
					e.setCancelled(true);
					String command = config.getString(customItems + "." + item.getItemMeta().getDisplayName() + ".command");
					// A command stored with or without a leading slash is chatted with one, so
					// "spawn" and "/spawn" both send "/spawn".
					if(command.startsWith("/")) {
						p.chat(command);
					} else {
						p.chat("/" + command);
					}
				}
			}
		} catch(Exception er) {
			// An empty hand or any other item ends here too; only a custom item's broken entry is reported.
			if(item != null && config.get(customItems + "." + item.getItemMeta().getDisplayName()) != null) {
				er.printStackTrace();
			}
			return;
		}
		
	}
	
	
	
}
