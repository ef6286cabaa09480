/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.FireworkEffect;

public interface FireworkMeta extends ItemMeta {
    void addEffects(FireworkEffect... effects) throws IllegalArgumentException;

    List<FireworkEffect> getEffects();

    FireworkMeta clone();
}
