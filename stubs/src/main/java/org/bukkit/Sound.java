/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit;

/** The 1.8 sound names MaroHub asks for. */
public enum Sound {
    CAT_MEOW, CHEST_OPEN, ENDERDRAGON_WINGS, EXPLODE, ITEM_PICKUP, PIG_IDLE, PISTON_EXTEND
}
