/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit;

/** The 1.8 effects MaroHub plays, visual and particle ones. */
public enum Effect {
    STEP_SOUND, EXPLOSION, EXPLOSION_LARGE, EXPLOSION_HUGE,
    FIREWORKS_SPARK, CRIT, MAGIC_CRIT, POTION_SWIRL, NOTE, PORTAL, FLYING_GLYPH, FLAME, LAVA_POP, FOOTSTEP, SPLASH,
    PARTICLE_SMOKE, VOID_FOG, SMALL_SMOKE, CLOUD, COLOURED_DUST, SNOWBALL_BREAK, WATERDRIP, SLIME, HEART,
    VILLAGER_THUNDERCLOUD, HAPPY_VILLAGER
}
