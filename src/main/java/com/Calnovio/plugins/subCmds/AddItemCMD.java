/*
 * Turns the item a player is holding into a configured custom item. It renames the stack, then
 * records its type id, name, durability, lore, hotbar slot, a permission node and a command under
 * items in plugins/MaroHub/items.yml. The file is reloaded from disk on every call and saved back
 * whole, so entries written by earlier calls are kept.
 */
package com.Calnovio.plugins.subCmds;

import com.Calnovio.plugins.MaroHub;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AddItemCMD extends SubCMD{
	
	MaroHub plugin;
	public AddItemCMD(MaroHub plugin){
		this.plugin = plugin;
	}
	@Override
	public void onCommand(Player p, String[] args) {
		// Needs a name, at least one command word, and a non-air item in hand; otherwise only the
		// usage line is sent and nothing is changed.
		if (args.length < 2 || p.getItemInHand().getType() == Material.AIR){ 
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Please hold a item and type: &c/MaroHub additem&e -&e <name> <command>"));
			return;
		}
		File file = new File("plugins/MaroHub/items.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);

		// Colour codes are converted first, so the converted name is used as the display name, the
		// YAML key and the permission suffix; for example &aWarp becomes §aWarp.
		String name = args[0].replaceAll("&", "§");

		ItemStack item = p.getItemInHand();
		ItemMeta meta = item.getItemMeta();

		// The held stack is renamed in place before the file is saved.
		meta.setDisplayName(name);
		item.setItemMeta(meta);

		// the remaining arguments form the command run by the item
		String s = "";
		// Joins args[1..] with single spaces; for args [Warp, spawn, now] this builds " spawn
		// now", which trim turns into "spawn now".
		for (int i = 1; i < args.length; i++) {
			s += " " + args[i];
		}
		String command = s.trim();
		String itemConf = "items." + name;

		config.set(itemConf + ".id", item.getType().getId());
		config.set(itemConf + ".name", meta.getDisplayName().replace("&", "§"));
		config.set(itemConf + ".data", item.getDurability());
		config.set(itemConf + ".lore", meta.getLore());
		config.set(itemConf + ".slot", p.getInventory().getHeldItemSlot());
		config.set(itemConf + ".permission", "MaroHub.customitems." + name);
		config.set(itemConf + ".command", command);

		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// This confirmation is sent whether or not the save above succeeded.
		p.sendMessage(ChatColor.translateAlternateColorCodes('&',
				"&e[&cMaroHub&e]&a Item has been added!"));
	}

	@Override
	public void onCommand(CommandSender sender, String[] args) {
		
	}
	@Override
	public String name() {
		return "additem";
	}

}
