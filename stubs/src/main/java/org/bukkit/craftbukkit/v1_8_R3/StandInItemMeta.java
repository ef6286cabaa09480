/* Stand-in server (not a real Spigot server): plays the part of a Spigot 1.8.8 host for MaroHub on a console. */
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/** One meta for every item: display name and lore, and the leather colour or firework effects where they apply. */
public class StandInItemMeta implements LeatherArmorMeta, FireworkMeta {
    private String displayName;
    private List<String> lore;
    private Color color;
    private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();

    @Override
    public boolean hasDisplayName() {
        return displayName != null;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<String>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<String>(lore);
    }

    @Override
    public void setColor(Color color) {
        // Keeps null as given, where CraftBukkit's leather meta replaces null with the default
        // leather colour.
        this.color = color;
    }

    @Override
    public void addEffects(FireworkEffect... effects) {
        this.effects.addAll(Arrays.asList(effects));
    }

    @Override
    public List<FireworkEffect> getEffects() {
        return new ArrayList<FireworkEffect>(effects);
    }

    @Override
    public StandInItemMeta clone() {
        try {
            StandInItemMeta copy = (StandInItemMeta) super.clone();
            copy.effects = new ArrayList<FireworkEffect>(effects);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StandInItemMeta)) {
            return false;
        }
        StandInItemMeta other = (StandInItemMeta) obj;
        return Objects.equals(displayName, other.displayName) && Objects.equals(lore, other.lore)
                && Objects.equals(color, other.color) && effects.equals(other.effects);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, color);
    }

    @Override
    public String toString() {
        return (displayName == null ? "" : "\"" + displayName + "\"") + (lore == null ? "" : " lore " + lore)
                + (color == null ? "" : " colour " + color) + (effects.isEmpty() ? "" : " effects " + effects.size());
    }
}
