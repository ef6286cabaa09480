/* Stand-in server (not a real Spigot server): plays the part of a Spigot 1.8.8 host for MaroHub on a console. */
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A chest menu, or a player's 36 slots with armour and the held slot. Slots hold live stacks. */
public class StandInInventory implements PlayerInventory {
    private final String title;
    private final ItemStack[] slots;
    private final ItemStack[] armor = new ItemStack[4];
    private int held;

    public StandInInventory(int size, String title) {
        this.slots = new ItemStack[size];
        this.title = title;
    }

    @Override
    public int getSize() {
        return slots.length;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public ItemStack getItem(int index) {
        return slots[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        slots[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        // Puts each item whole into the first slot that is empty or holds a similar stack with
        // room up to 64, and never splits it. CraftBukkit instead tops up partial stacks first,
        // splits an item across slots and uses the material's own stack limit.
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < items.length; i++) {
            int free = -1;
            for (int slot = 0; slot < slots.length && free < 0; slot++) {
                if (slots[slot] != null && slots[slot].isSimilar(items[i]) && slots[slot].getAmount() + items[i].getAmount() <= 64) {
                    slots[slot].setAmount(slots[slot].getAmount() + items[i].getAmount());
                    free = slot;
                } else if (slots[slot] == null) {
                    free = slot;
                    setItem(slot, items[i]);
                }
            }
            if (free < 0) {
                left.put(i, items[i]);
            }
        }
        return left;
    }

    @Override
    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < items.length; i++) {
            int toRemove = items[i].getAmount();
            for (int slot = 0; slot < slots.length && toRemove > 0; slot++) {
                if (slots[slot] != null && slots[slot].isSimilar(items[i])) {
                    int take = Math.min(toRemove, slots[slot].getAmount());
                    toRemove -= take;
                    slots[slot].setAmount(slots[slot].getAmount() - take);
                    if (slots[slot].getAmount() <= 0) {
                        slots[slot] = null;
                    }
                }
            }
            if (toRemove > 0) {
                ItemStack rest = items[i].clone();
                rest.setAmount(toRemove);
                left.put(i, rest);
            }
        }
        return left;
    }

    @Override
    public ItemStack[] getContents() {
        return slots.clone();
    }

    @Override
    public boolean contains(Material material) {
        for (ItemStack item : slots) {
            if (item != null && item.getType() == material) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean contains(ItemStack item) {
        for (ItemStack slot : slots) {
            if (slot != null && slot.equals(item)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void remove(Material material) {
        for (int slot = 0; slot < slots.length; slot++) {
            if (slots[slot] != null && slots[slot].getType() == material) {
                slots[slot] = null;
            }
        }
    }

    @Override
    public void remove(ItemStack item) {
        for (int slot = 0; slot < slots.length; slot++) {
            if (slots[slot] != null && slots[slot].equals(item)) {
                slots[slot] = null;
            }
        }
    }

    @Override
    public void clear() {
        java.util.Arrays.fill(slots, null);
    }

    @Override
    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    @Override
    public void setArmorContents(ItemStack[] items) {
        for (int i = 0; i < armor.length; i++) {
            armor[i] = items[i] == null ? null : items[i].clone();
        }
    }

    @Override
    public void setBoots(ItemStack boots) {
        // Null throws NullPointerException here and in the three setters below, where CraftBukkit
        // takes null to empty the armour slot.
        armor[0] = boots.clone();
    }

    @Override
    public void setLeggings(ItemStack leggings) {
        armor[1] = leggings.clone();
    }

    @Override
    public void setChestplate(ItemStack chestplate) {
        armor[2] = chestplate.clone();
    }

    @Override
    public void setHelmet(ItemStack helmet) {
        armor[3] = helmet.clone();
    }

    @Override
    public ItemStack getItemInHand() {
        return slots[held] == null ? new ItemStack(Material.AIR) : slots[held];
    }

    @Override
    public void setItemInHand(ItemStack stack) {
        setItem(held, stack);
    }

    @Override
    public int getHeldItemSlot() {
        return held;
    }

    @Override
    public void setHeldItemSlot(int slot) {
        // Takes any number, where CraftBukkit rejects a slot outside 0 to 8 with
        // IllegalArgumentException.
        held = slot;
    }
}
