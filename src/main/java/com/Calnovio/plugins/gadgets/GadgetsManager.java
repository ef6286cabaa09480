/*
 * Creates each of the seven gadgets once from its IConfig name, lore and item paths and the
 * plugin's config flag path for that gadget. BatGun, Chicken and EnderPearlG register themselves
 * as listeners in their constructors, and none of the created objects is stored here.
 */
package com.Calnovio.plugins.gadgets;

import com.Calnovio.plugins.MaroHub;
import com.Calnovio.plugins.Utils.E;
import com.Calnovio.plugins.Utils.IConfig;

import org.bukkit.Material;

public class GadgetsManager{
	
	MaroHub plugin;
	public static MaroHub ins = null;
	public GadgetsManager(MaroHub plugin){
		this.plugin = plugin;
	}
	
	/**
	 * Calling this twice registers the listeners again, so each event would be handled twice.
	 */
	public void setupGadgets(){
		
		
		// Material.valueOf throws IllegalArgumentException for an unknown material name, which
		// stops setup and leaves every later gadget uncreated.
		new BatGun(IConfig.get(E.BATGUN_NAME), IConfig.getList(E.BATGUN_LORE), plugin.batgun, plugin, Material.valueOf(IConfig.get(E.BATGUN_ITEM)));
		new Chicken(IConfig.get(E.CHICKEN_NAME), IConfig.getList(E.CHICKEN_LORE), plugin.explodingchicken, plugin, Material.valueOf(IConfig.get(E.CHICKEN_ITEM)));
		new EnderPearlG(IConfig.get(E.PEARL_NAME), IConfig.getList(E.PEARL_LORE), plugin.etherealpearl, plugin, Material.valueOf(IConfig.get(E.PEARL_ITEM)));
		new LovingPigs(IConfig.get(E.PIGS_NAME), IConfig.getList(E.PIGS_LORE), plugin.lovingpigs, plugin, Material.valueOf(IConfig.get(E.PIGS_ITEM)));
		new MeowGun(IConfig.get(E.MEOW_NAME), IConfig.getList(E.MEOW_LORE), plugin.meowgun, plugin, Material.valueOf(IConfig.get(E.MEOW_ITEM)));
		new PaintGun(IConfig.get(E.PAINT_NAME), IConfig.getList(E.PAINT_LORE), plugin.paintgun, plugin, Material.valueOf(IConfig.get(E.PAINT_ITEM)));
		new TNT(IConfig.get(E.TNT_NAME), IConfig.getList(E.TNT_LORE), plugin.blazebomb, plugin, Material.valueOf(IConfig.get(E.TNT_ITEM)));

	}
	
}
