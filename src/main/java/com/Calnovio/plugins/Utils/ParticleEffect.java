package com.Calnovio.plugins.Utils;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/*
 * The particles the hub shows, each played through the server's matching Effect.
 */
public enum ParticleEffect {
	HEART(Effect.HEART),
	PORTAL(Effect.PORTAL),
	WATER_BUBBLE(Effect.SPLASH),
	SNOWBALL(Effect.SNOWBALL_BREAK),
	ENCHANTMENT_TABLE(Effect.FLYING_GLYPH),
	LAVA(Effect.LAVA_POP),
	FIREWORKS_SPARK(Effect.FIREWORKS_SPARK),
	REDSTONE(Effect.COLOURED_DUST),
	TOWN_AURA(Effect.SMALL_SMOKE),
	VILLAGER_HAPPY(Effect.HAPPY_VILLAGER),
	WATER_SPLASH(Effect.SPLASH),
	FLAME(Effect.FLAME),
	SUSPENDED_DEPTH(Effect.VOID_FOG),
	SMOKE_NORMAL(Effect.PARTICLE_SMOKE),
	VILLAGER_ANGRY(Effect.VILLAGER_THUNDERCLOUD),
	NOTE(Effect.NOTE),
	CRIT_MAGIC(Effect.MAGIC_CRIT),
	SLIME(Effect.SLIME),
	CRIT(Effect.CRIT),
	BARRIER(Effect.CLOUD),
	SPELL_MOB(Effect.POTION_SWIRL),
	DRIP_WATER(Effect.WATERDRIP),
	FOOTSTEP(Effect.FOOTSTEP);

	private final Effect effect;

	ParticleEffect(Effect effect) {
		this.effect = effect;
	}

	/**
	 * Shows the particles to every player in the center's world within range of it.
	 */
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range) {
		for (Player player : center.getWorld().getPlayers()) {
			if (player.getLocation().distance(center) <= range) {
				player.spigot().playEffect(center, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, (int) range);
			}
		}
	}

	/**
	 * Shows the particles to the given players only.
	 */
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, Player... players) {
		for (Player player : players) {
			player.spigot().playEffect(center, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, 64);
		}
	}

}
