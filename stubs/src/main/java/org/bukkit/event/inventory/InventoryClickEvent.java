/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
    private final InventoryView view;
    private final int slot;
    private boolean cancel;

    @Override
    public boolean isCancelled() {
        return cancel;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }

    public InventoryClickEvent(InventoryView view, int slot) {
        this.view = view;
        this.slot = slot;
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    public Inventory getInventory() {
        return view.getTopInventory();
    }

    /** The slot in the view: the top inventory's first, then the player's 27 storage and 9 hotbar slots; -999 outside. */
    public int getRawSlot() {
        return slot;
    }

    /** The clicked stack: null outside the window, an AIR stack for an empty slot. */
    public ItemStack getCurrentItem() {
        if (slot == -999) {
            return null;
        }
        int top = view.getTopInventory().getSize();
        ItemStack item = slot < top ? view.getTopInventory().getItem(slot) : view.getPlayer().getInventory().getItem((slot - top + 9) % 36);
        return item == null ? new ItemStack(org.bukkit.Material.AIR) : item;
    }
}
