/*
 * Opens a 27-slot gadget menu when a player in the configured hub world right-clicks with the
 * gadgets item, and handles clicks in that menu by putting the chosen gadget into a configured
 * hotbar slot. The interact handler checks the world, the item's display name, that at least one
 * gadget is enabled, that the action is a right click, and the permission, in that order, before
 * it calls createInventoryGUI. createInventoryGUI fills the static inv field, and the click
 * handler recognises the menu by comparing titles with inv, so a menu must have been built before
 * any click is handled. The static remove helpers take a gadget's material out of the player's
 * inventory and send a dequip message; removeCurrent picks the first one the player holds.
 */
package com.Calnovio.plugins.gadgets;

import com.Calnovio.plugins.MaroHub;
import com.Calnovio.plugins.Utils.E;
import com.Calnovio.plugins.Utils.IConfig;
import com.Calnovio.plugins.Utils.MSGS;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HubGadgetsListener implements Listener{
	/**
	 * Menu from the most recent createInventoryGUI call. It is replaced on every call and shared
	 * by all players and listener instances, and click reads its title.
	 */
	static Inventory inv = null;
	static Inventory cinv = null;
	static Inventory einv = null;
	static Inventory preinv = null;
	private MaroHub plugin;
public HubGadgetsListener(MaroHub plugin)
{
	this.plugin=plugin;
}
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
	Player p = e.getPlayer();
		try
		{
	// World is compared by reference with the loaded hub World, so a player in any other world
	// falls through without any effect on the event.
	World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
		if (p.getWorld() == hub) {
   
  // Any null in this chain, such as an empty hand or an item without meta, throws and counts as
  // not holding the gadgets item. The handler then returns quietly instead of reaching the outer
  // catch that prints a stack trace.
  try {
  if(!e.getItem().getItemMeta().getDisplayName().equals(IConfig.get("Inventory.Gadgets.Name"))) 
  {
	  return;
  }
  }catch (Exception exc) {
	  return;
  }
  

  // Returns when all seven gadget toggles are off, so the menu is only opened when it has at least
  // one gadget in it.
  if(!plugin.getConfig().getBoolean(plugin.batgun)&&!plugin.getConfig().getBoolean(plugin.blazebomb)&&!plugin.getConfig().getBoolean(plugin.lovingpigs)&&!plugin.getConfig().getBoolean(plugin.meowgun)&&!plugin.getConfig().getBoolean(plugin.explodingchicken)&&!plugin.getConfig().getBoolean(plugin.etherealpearl)&&!plugin.getConfig().getBoolean(plugin.paintgun)) return;
  
 	// Left clicks and physical actions pass through unchanged.
 	if (e.getAction() != Action.RIGHT_CLICK_BLOCK && e.getAction() != Action.RIGHT_CLICK_AIR)
	{
		return;
	} 
	// Because this check comes after the item and action checks, the denial message goes only to
	// players who right-click with the gadgets item.
	if (!p.hasPermission("MaroHub.gadgets")) {
    p.sendMessage(MSGS.getInstance().getMessage("gadgetsDenied"));
    return;
  }
		
	this.createInventoryGUI(p);
	// Cancelling stops the held item's normal right-click use once the menu is open.
	e.setCancelled(true);
		}
		}catch (Exception ex) {
			ex.printStackTrace();
			return;
		}
	}
 
  /**
   * Rebuilds inv on each call and puts each enabled gadget in a fixed top-row slot: meow 1, paint
   * 2, chicken 3, pearl 4, bat 5, bomb 6, pigs 7; a disabled gadget leaves its slot empty. The 27
   * slots form three rows of nine.
   */
  public void createInventoryGUI(Player p) {
    inv = Bukkit.createInventory(null, 27, IConfig.get("Inventory.Gadgets.Header"));
  
    
    if(plugin.getConfig().getBoolean(plugin.batgun)){ 
    // Material.valueOf throws IllegalArgumentException when the configured name is not a Material
    // constant; when called from onPlayerInteract, the outer catch handles it and the menu does
    // not open.
    ItemStack bat = new ItemStack(Material.valueOf(IConfig.get(E.BATGUN_ITEM)), 1);
    ItemMeta batmeta = bat.getItemMeta();
    
    // The menu copy shows an "Activate" prefix, but click matches gadgets by material only, so the
    // prefix has no effect on selection.
    batmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&a&lActivate "+IConfig.get(E.BATGUN_NAME)));
    
    batmeta.setLore(IConfig.getList(E.BATGUN_LORE));
    
    bat.setItemMeta(batmeta);
    inv.setItem(5, bat);
    }
    
    if(plugin.getConfig().getBoolean(plugin.explodingchicken)){ 
    ItemStack chicken = new ItemStack(Material.valueOf(IConfig.get(E.CHICKEN_ITEM)), 1);
    ItemMeta chickenmeta = chicken.getItemMeta();
    
    chickenmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&a&lActivate "+IConfig.get(E.CHICKEN_NAME)));
    
    chickenmeta.setLore(IConfig.getList(E.CHICKEN_LORE));
    
    chicken.setItemMeta(chickenmeta);
    inv.setItem(3, chicken);
    }
    
    if(plugin.getConfig().getBoolean(plugin.etherealpearl)){ 
        ItemStack pearl = new ItemStack(Material.valueOf(IConfig.get(E.PEARL_ITEM)), 1);
        ItemMeta pearlmeta = pearl.getItemMeta();
        
        pearlmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&a&lActivate "+IConfig.get(E.PEARL_NAME)));
        
        pearlmeta.setLore(IConfig.getList(E.PEARL_LORE));
        
        pearl.setItemMeta(pearlmeta);
        inv.setItem(4, pearl);
        }
    
    
 if(plugin.getConfig().getBoolean(plugin.lovingpigs)){    
    ItemStack pig = new ItemStack(Material.valueOf(IConfig.get(E.PIGS_ITEM)), 1);
    ItemMeta pigmeta = pig.getItemMeta();
    
    pigmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&a&lActivate "+IConfig.get(E.PIGS_NAME)));
    
    pigmeta.setLore(IConfig.getList(E.PIGS_LORE));
    
    pig.setItemMeta(pigmeta);
    inv.setItem(7, pig);
 }
if(plugin.getConfig().getBoolean(plugin.meowgun)){ 
    ItemStack meow = new ItemStack(Material.valueOf(IConfig.get(E.MEOW_ITEM)), 1);
    ItemMeta meowmeta = meow.getItemMeta();
    
    meowmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&a&lActivate "+IConfig.get(E.MEOW_NAME)));
    
    meowmeta.setLore(IConfig.getList(E.MEOW_LORE));
    
    meow.setItemMeta(meowmeta);
    inv.setItem(1, meow);
    }
    
    if(plugin.getConfig().getBoolean(plugin.paintgun)){ 
    ItemStack paint = new ItemStack(Material.valueOf(IConfig.get(E.PAINT_ITEM)), 1);
    ItemMeta paintmeta = paint.getItemMeta();
    
    paintmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&a&lActivate "+IConfig.get(E.PAINT_NAME)));
    
    paintmeta.setLore(IConfig.getList(E.PAINT_LORE));
    
    paint.setItemMeta(paintmeta);
    inv.setItem(2, paint);
    }
    
    
    if(plugin.getConfig().getBoolean(plugin.blazebomb)){ 
    ItemStack bomb = new ItemStack(Material.valueOf(IConfig.get(E.TNT_ITEM)), 1);
    ItemMeta bombmeta = bomb.getItemMeta();
    
    bombmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&a&lActivate "+IConfig.get(E.TNT_NAME)));
    
    bombmeta.setLore(IConfig.getList(E.TNT_LORE));
    
    bomb.setItemMeta(bombmeta);
    inv.setItem(6, bomb);
    }

    
    
    // Exit button; click closes the menu for any redstone block clicked in it.
    ItemStack none = new ItemStack(Material.REDSTONE_BLOCK, 1);
    ItemMeta nonemeta = none.getItemMeta();
    nonemeta.setDisplayName(ChatColor.RED + "Exit");
   none.setItemMeta(nonemeta);
   
   ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE,1);
   ItemMeta glassmeta = glass.getItemMeta();
   glassmeta.setDisplayName(IConfig.get("Glass.Name"));
   glassmeta.setLore(IConfig.getList("Glass.Lore"));
   glass.setDurability((short) 7);
   glass.setItemMeta(glassmeta);
   
   // Slot 22 is row 2, column 4, the centre of the bottom row.
   inv.setItem(22, none);
   
   // Slots 0/8, 9/17 and 18/26 are the first and last columns of the three rows, so the glass
   // frames both sides.
   inv.setItem(0,glass);
   inv.setItem(8,glass);
   inv.setItem(9,glass);
   inv.setItem(17,glass);
   inv.setItem(18,glass);
   inv.setItem(26,glass);
   
    // Every viewer is shown the same shared inv object, which the next call replaces.
    p.openInventory(inv);
    
    
  }
  /**
   * Turns '&' colour codes into Minecraft's section-sign codes, so "&cHi" shows as red "Hi".
   */
  public static String c(String msg)
  {
	  
	  return ChatColor.translateAlternateColorCodes('&', msg);
	  
  }
  public static void removePaintGun(Player p)
  {
	  // Inventory.remove(Material) removes every stack of that material, whatever its display
	  // name, and the message is sent whether or not anything was removed.
	  p.getInventory().remove(Material.valueOf(IConfig.get(E.PAINT_ITEM)));
	  p.sendMessage(c(MSGS.getInstance().getMessage("dequippedItem").replace("<item>", IConfig.get(E.PAINT_NAME))));
  }
  public static void removeLovingPigs(Player p)
  {
	  p.getInventory().remove(Material.valueOf(IConfig.get(E.PIGS_ITEM)));
	  p.sendMessage(c(MSGS.getInstance().getMessage("dequippedItem").replace("<item>", IConfig.get(E.PIGS_NAME))));
  }
  public static void removeBatGun(Player p)
  {
	  p.getInventory().remove(Material.valueOf(IConfig.get(E.BATGUN_ITEM)));
	  p.sendMessage(c(MSGS.getInstance().getMessage("dequippedItem").replace("<item>", IConfig.get(E.BATGUN_NAME))));
  }
  public static void removeMeowGun(Player p)
  {
	  p.getInventory().remove(Material.valueOf(IConfig.get(E.MEOW_ITEM)));
	  p.sendMessage(c(MSGS.getInstance().getMessage("dequippedItem").replace("<item>", IConfig.get(E.MEOW_NAME))));
  }
  public static void removeChicken(Player p)
  {
	  p.getInventory().remove(Material.valueOf(IConfig.get(E.CHICKEN_ITEM)));
	  p.sendMessage(c(MSGS.getInstance().getMessage("dequippedItem").replace("<item>", IConfig.get(E.CHICKEN_NAME))));
  }
  public static void removeTNT(Player p)
  {
	  p.getInventory().remove(Material.valueOf(IConfig.get(E.TNT_ITEM)));
	  p.sendMessage(c(MSGS.getInstance().getMessage("dequippedItem").replace("<item>", IConfig.get(E.TNT_NAME))));
  }
  public static void removePearl(Player p)
  {
	  p.getInventory().remove(Material.valueOf(IConfig.get(E.PEARL_ITEM)));
	  p.sendMessage(c(MSGS.getInstance().getMessage("dequippedItem").replace("<item>", IConfig.get(E.PEARL_NAME))));
	  
  }
  /**
   * Checks in the fixed order paint, pigs, bat, meow, chicken, TNT, pearl and removes only the
   * first material found. If two gadgets share a material, the earlier one's name appears in the
   * message.
   */
  public static void removeCurrent(Player p)
  {
	  if(p.getInventory().contains(Material.valueOf(IConfig.get(E.PAINT_ITEM)))){
		  removePaintGun(p);
		  
	  }else if (p.getInventory().contains(Material.valueOf(IConfig.get(E.PIGS_ITEM)))){
		  removeLovingPigs(p);
	  }
	  
	  else if(p.getInventory().contains(Material.valueOf(IConfig.get(E.BATGUN_ITEM)))) {
		  removeBatGun(p);
	  }else if(p.getInventory().contains(Material.valueOf(IConfig.get(E.MEOW_ITEM))))
	  {
		  removeMeowGun(p);
	  }else if(p.getInventory().contains(Material.valueOf(IConfig.get(E.CHICKEN_ITEM))))
	  {	  
		  removeChicken(p);
	  }else if(p.getInventory().contains(Material.valueOf(IConfig.get(E.TNT_ITEM))))
	  {
	  		removeTNT(p);
	  }else if(p.getInventory().contains(Material.valueOf(IConfig.get(E.PEARL_ITEM))))
	  {
	  		removePearl(p);
	  }
	  
  }
  /**
   * Matches the clicked menu item to a gadget by material, closes the menu, and equips the gadget
   * if the player does not already hold its material.
   */
  @EventHandler
  public void click(InventoryClickEvent event) {
    Player p = (Player)event.getWhoClicked();
   
    try
    {
    // Before the first menu build inv is null, so this throws and the click is ignored. Any
    // inventory with the same title as the menu is handled as the menu.
    if(!event.getInventory().getName().equals(inv.getName()))
    return;
    }catch (Exception e)
    {
    	return;
    }
    // A click outside the window or in the player's own inventory chooses nothing, and moves
    // nothing into the throwaway menu.
    if(event.getCurrentItem() == null || event.getRawSlot() >= event.getInventory().getSize())
    {
    	event.setCancelled(true);
    	return;
    }
    
    // The hotbar copies of all seven gadgets are built on each menu click, using the plain
    // configured name without the "Activate" prefix; LovingPigs compares the held item against
    // that plain name.
    ItemStack paint= new ItemStack(Material.valueOf(IConfig.get(E.PAINT_ITEM)), 1);
    ItemMeta paintmeta = paint.getItemMeta();
    paintmeta.setDisplayName(IConfig.get(E.PAINT_NAME));
    paint.setItemMeta(paintmeta);
    
    ItemStack pig= new ItemStack(Material.valueOf(IConfig.get(E.PIGS_ITEM)), 1);
    ItemMeta pigmeta = pig.getItemMeta();
    pigmeta.setDisplayName(IConfig.get(E.PIGS_NAME));
    pig.setItemMeta(pigmeta);
    
    ItemStack bat = new ItemStack(Material.valueOf(IConfig.get(E.BATGUN_ITEM)),1);
    ItemMeta batmeta = bat.getItemMeta();
    batmeta.setDisplayName(IConfig.get(E.BATGUN_NAME));
    bat.setDurability((short) 65);
    bat.setItemMeta(batmeta);
    
    ItemStack meow = new ItemStack(Material.valueOf(IConfig.get(E.MEOW_ITEM)), 1);
    ItemMeta meowmeta = meow.getItemMeta();
    meowmeta.setDisplayName(IConfig.get(E.MEOW_NAME));
    meow.setItemMeta(meowmeta);
    
    ItemStack chicken = new ItemStack(Material.valueOf(IConfig.get(E.CHICKEN_ITEM)), 1);
    ItemMeta chickenmeta = chicken.getItemMeta();
    chickenmeta.setDisplayName(IConfig.get(E.CHICKEN_NAME));
    chicken.setItemMeta(chickenmeta);
    
    ItemStack bomb = new ItemStack(Material.valueOf(IConfig.get(E.TNT_ITEM)), 1);
    ItemMeta bombmeta = bomb.getItemMeta();
    bombmeta.setDisplayName(IConfig.get(E.TNT_NAME));
    bomb.setItemMeta(bombmeta);

    ItemStack pearl = new ItemStack(Material.valueOf(IConfig.get(E.PEARL_ITEM)),1);
    ItemMeta pearlmeta = pearl.getItemMeta();
    pearlmeta.setDisplayName(IConfig.get(E.PEARL_NAME));
    pearl.setItemMeta(pearlmeta);
    
    // Branches are tried in order, and the first gadget whose configured material equals the
    // clicked type is chosen, so a gadget sharing an earlier gadget's material cannot be selected
    // here.
    if(event.getCurrentItem().getType() == Material.valueOf(IConfig.get(E.PAINT_ITEM)))
    {
    	p.closeInventory();
    	// If the player already holds this material, the menu still closes, but nothing is
    	// replaced and no message is sent.
    	if(!p.getInventory().contains(Material.valueOf(IConfig.get(E.PAINT_ITEM)))){
    		// The old gadget is removed before the new one is placed, so the player ends up
    		// holding at most one of the menu's gadget materials from this path.
    		removeCurrent(p);
    	// The slot comes from config through Integer.valueOf; setItem overwrites whatever was
    	// there. A value that is not a number throws NumberFormatException, which this handler
    	// does not catch.
    	p.getInventory().setItem(Integer.valueOf(IConfig.get("Inventory.UsingGadget.Position")), paint);
        p.sendMessage(c(MSGS.getInstance().getMessage("equippedItem").replace("<item>", IConfig.get(E.PAINT_NAME))));
    	}
    	event.setCancelled(true);
        return;
    }else if(event.getCurrentItem().getType() == Material.valueOf(IConfig.get(E.MEOW_ITEM)))
    {
    	p.closeInventory();
    	if(!p.getInventory().contains(Material.valueOf(IConfig.get(E.MEOW_ITEM)))){
    		removeCurrent(p);
    		p.getInventory().setItem(Integer.valueOf(IConfig.get("Inventory.UsingGadget.Position")), meow);
            p.sendMessage(c(MSGS.getInstance().getMessage("equippedItem").replace("<item>",IConfig.get(E.MEOW_NAME))));
    	}
    	event.setCancelled(true);
        return;
    }else if(event.getCurrentItem().getType() == Material.valueOf(IConfig.get(E.PIGS_ITEM)))
    {
    	p.closeInventory();
    	if(!p.getInventory().contains(Material.valueOf(IConfig.get(E.PIGS_ITEM)))){
    		removeCurrent(p);
    		p.getInventory().setItem(Integer.valueOf(IConfig.get("Inventory.UsingGadget.Position")), pig);
            p.sendMessage(c(MSGS.getInstance().getMessage("equippedItem").replace("<item>", IConfig.get(E.PIGS_NAME))));
    	}
    	event.setCancelled(true);
        return;
    }else if(event.getCurrentItem().getType() == Material.valueOf(IConfig.get( E.BATGUN_ITEM)))
    {
    	p.closeInventory();
    	if(!p.getInventory().contains(Material.valueOf(IConfig.get(E.BATGUN_ITEM)))){
    		removeCurrent(p);
    		p.getInventory().setItem(Integer.valueOf(IConfig.get("Inventory.UsingGadget.Position")), bat);
            p.sendMessage(c(MSGS.getInstance().getMessage("equippedItem").replace("<item>", IConfig.get(E.BATGUN_NAME))));
    	}
    	event.setCancelled(true);
        return;
    }else if(event.getCurrentItem().getType() == Material.valueOf(IConfig.get(E.CHICKEN_ITEM)))
    {
    	p.closeInventory();
    	if(!p.getInventory().contains(Material.valueOf(IConfig.get(E.CHICKEN_ITEM)))){
    		removeCurrent(p);
    		p.getInventory().setItem(Integer.valueOf(IConfig.get("Inventory.UsingGadget.Position")), chicken);
            p.sendMessage(c(MSGS.getInstance().getMessage("equippedItem").replace("<item>", IConfig.get(E.CHICKEN_NAME))));
    	}
    	event.setCancelled(true);
        return;
    }else if(event.getCurrentItem().getType() == Material.valueOf(IConfig.get(E.PEARL_ITEM)))
    {
    	p.closeInventory();
    	if(!p.getInventory().contains(Material.valueOf(IConfig.get(E.PEARL_ITEM)))){
    		removeCurrent(p);
    		p.getInventory().setItem(Integer.valueOf(IConfig.get("Inventory.UsingGadget.Position")), pearl);
            p.sendMessage(c(MSGS.getInstance().getMessage("equippedItem").replace("<item>", IConfig.get(E.PEARL_NAME))));
    	}
    	event.setCancelled(true);
        return;
    }else if(event.getCurrentItem().getType() ==Material.valueOf(IConfig.get(E.TNT_ITEM)))
    {
    	p.closeInventory();
    	if(!p.getInventory().contains(Material.valueOf(IConfig.get(E.TNT_ITEM)))){
    		removeCurrent(p);
    		p.getInventory().setItem(Integer.valueOf(IConfig.get("Inventory.UsingGadget.Position")), bomb);
            p.sendMessage(c(MSGS.getInstance().getMessage("equippedItem").replace("<item>", IConfig.get(E.TNT_NAME))));
    	}
    	event.setCancelled(true);
        return;
    }else if(event.getCurrentItem().getType() == Material.AIR){
    	p.closeInventory();
    	event.setCancelled(true);
    	return;
       }else if(event.getCurrentItem().getType() == Material.STAINED_GLASS_PANE){
    	   p.closeInventory();
       	event.setCancelled(true);
       	return;
           }else if(event.getCurrentItem().getType() == Material.REDSTONE_BLOCK){
        	   p.closeInventory();
        	   event.setCancelled(true);
               return;
               
   }

  }
  }
