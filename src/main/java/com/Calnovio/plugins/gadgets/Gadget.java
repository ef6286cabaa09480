/*
 * Holds the values a gadget is built from: display name, lore, config flag path, owning plugin and
 * item material, which subclasses in this package read directly.
 */
package com.Calnovio.plugins.gadgets;

import com.Calnovio.plugins.MaroHub;

import java.util.List;

import org.bukkit.Material;

public class Gadget {
	
	
	String name;
	List<String> lore;
	String configSet;
	MaroHub plugin;
	Material material;
	
	
	
	public Gadget(String name, List<String> lore, String configSet, MaroHub plugin, Material material){
    this.name = name;
    this.lore = lore;
    this.configSet = configSet;
    this.plugin = plugin;
    this.material = material;
	}

}
