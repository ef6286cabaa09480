/*
 * Manages messages.yml, the file of chat texts. setupMessages writes a default for each key that
 * is still missing. getMessage and getPrefix read values back with '&' colour codes turned into
 * '§'. Every method opens and parses the file again on each call, so nothing is cached in memory
 * and edits on disk are seen by the next call.
 */
package com.Calnovio.plugins.Utils;

import com.Calnovio.plugins.MaroHub;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MSGS {

	/**
	 * Shared by all instances; each constructor call overwrites it, and getInstance reads it.
	 */
	private static MaroHub plugin;
	private static MSGS messageManager;

	public MSGS(MaroHub plugin) {
		MSGS.plugin = plugin;
	}

	/**
	 * Lazily builds its own instance from whatever plugin the last constructor stored; an object
	 * made with new is never placed in messageManager.
	 */
	public static MSGS getInstance() {
		if (messageManager == null) {
			messageManager = new MSGS(plugin);
		}
		return messageManager;
	}

	public void setupMessages() {

		// The path is relative to the server's working directory, not taken from the plugin's data
		// folder.
		File f = new File("plugins/MaroHub/messages.yml");

		FileConfiguration config = YamlConfiguration.loadConfiguration(f);

		try {
			// Saving right after loading writes the file out, so it exists on disk before the
			// defaults below are added one by one.
			config.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
		/*
		 * We define here the prefix
		 */
		if (getMessage("Prefix") == null) {
			// getMessage returns null for an unset key even when a prefix exists, so this check
			// and each one below writes its default only once; setMessage also checks isSet
			// itself.
			setMessage("Prefix", "&9MaroHub> ");
		}
		
		
		/*
		 * Every other message
		 */

		if (getMessage("magicClockOn") == null) {
			setMessage("magicClockOn", "&7All players are now invisible!");
		}

		
		
		if (getMessage("magicClockSpam") == null) {
			setMessage("magicClockSpam", "&cDont spam the clock!");
		}
		
		if (getMessage("magicClockOff") == null) {
			setMessage("magicClockOff", "&7All players are now visible!");
		}

		if (getMessage("magicClockNowClockUse") == null) {
			setMessage("magicClockNowClockUse", "&7You can use the clock now.");
		}

		if (getMessage("stackerPlayerNotUsing") == null) {
			setMessage("stackerPlayerNotUsing", "%player% &cIs not playing stacker!");
		}

		if (getMessage("stackerShoot") == null) {
			setMessage("stackerShoot", "&7You shoot your passengers!");
		}
		
		if (getMessage("stackOn") == null) {
			setMessage("stackOn", "&aYou turned stacking on!");
		}
		
		if (getMessage("stackOff") == null) {
			setMessage("stackOff", "&7You turned stacking off!");
		}

		
		if (getMessage("trailDenied") == null) {
			setMessage("trailDenied", "&cYou dont have premission!");
		}
		
		if (getMessage("magicClockSpam") == null) {
			setMessage("magicClockSpam", "&7Dont spam the clock!");
		}
		
		if (getMessage("dropCanceled") == null) {
			setMessage("dropCanceled", "&cYou can't drop items in the hub!");
		}
		
		if (getMessage("buildCanceled") == null) {
			setMessage("buildCanceled", "&cYou can't build in the hub!");
		}
		
		if (getMessage("cooldownCancel") == null) {
			setMessage("cooldownCancel", "&cThe teleport has been canceled! because you moved!");
		}
		
		if (getMessage("cooldown") == null) {
			setMessage("cooldown", "&cYou will teleport in a few secs!");
		}
		
		if (getMessage("gadgetsDenied") == null) {
			setMessage("gadgetsDenied", "&cYou dont have premission!");
		}
		
		if (getMessage("equippedItem") == null) {
			setMessage("equippedItem", "&7You equipped &e<item>");
		}
		
		if (getMessage("dequippedItem") == null) {
			setMessage("dequippedItem", "&7You unequipped &e<item>");
		}
		
		if (getMessage("voidFall") == null) {
			setMessage("voidFall", "&7Don't try to kill yourself.. It's not fair XD");
		}
		
		if (getMessage("noHub") == null) {
			setMessage("noHub", "&cThe hub has not been set yet!");
		}
		
		
		
	}

	/*
	 * This will set the path to the value you put to it, if it is not set yet
	 * 
	 * @param name
	 * 
	 * @param message
	 */
	public void setMessage(String name, String message) {
		File f = new File("plugins/MaroHub/messages.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(f);
		// An existing value is never overwritten, so texts edited in the file are kept, and the
		// file is saved only when a key is added.
		if (!config.isSet(name)) {
			config.set(name, message);
			try {
				config.save(f);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	public String getPrefix() {
		File f = new File("plugins/MaroHub/messages.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(f);
		String prefix = config.getString("Prefix");
		if (prefix == null) {
			return null;
		}
		// Every '&' becomes '§', including any literal ampersand in the text.
		prefix = prefix.replace("&", "§");
		return prefix;
	}
	
	/*
	 * This will return the message at the given path with the prefix, or null if it is not set
	 */
	public String getMessage(String path) {
		File f = new File("plugins/MaroHub/messages.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(f);
		String prefix = config.getString("Prefix");
		String s = config.getString(path);
		if (s == null) {
			return null;
		}
		s = s.replace("&", "§");
		// A missing prefix becomes empty; for example, Prefix '&9MaroHub> ' with message '&7Hi'
		// gives '§9MaroHub> §7Hi'.
		prefix = prefix == null ? "" : prefix.replace("&", "§");
		return prefix + s;
	}

}
