/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

/**
 * An interface with no bodies, so behavior comes from whatever implements it.
 */
public interface Inventory {
    int getSize();

    String getName();

    String getTitle();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    HashMap<Integer, ItemStack> addItem(ItemStack... items) throws IllegalArgumentException;

    HashMap<Integer, ItemStack> removeItem(ItemStack... items) throws IllegalArgumentException;

    ItemStack[] getContents();

    boolean contains(Material material) throws IllegalArgumentException;

    boolean contains(ItemStack item);

    void remove(Material material) throws IllegalArgumentException;

    void remove(ItemStack item);

    void clear();
}
