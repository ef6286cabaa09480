package com.Calnovio.plugins.Utils;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.Sound;

/*
 * Sound names changed in 1.9: each sound is named in both forms, and getSound picks the one the
 * running server knows.
 */
public class Sounds {

	public enum Sound_1_7 {
		PIG_IDLE, ENDERDRAGON_WINGS, CHEST_OPEN, EXPLODE, PISTON_EXTEND, CAT_MEOW, ITEM_PICKUP
	}

	public enum Sound_1_9 {
		ENTITY_PIG_AMBIENT, ENTITY_ENDERDRAGON_FLAP, BLOCK_CHEST_CLOSE, ENTITY_GENERIC_EXPLODE, BLOCK_PISTON_EXTEND, ENTITY_CAT_AMBIENT, ENTITY_ITEM_PICKUP
	}

	/**
	 * The 1.7 name on v1_7 and v1_8 servers, the 1.9 name on later ones.
	 */
	public static Sound getSound(Sound_1_7 oldName, Sound_1_9 newName) {
		String version = MaroHub.getServerVersion();
		if (version.startsWith("v1_7") || version.startsWith("v1_8")) {
			return Sound.valueOf(oldName.name());
		}
		return Sound.valueOf(newName.name());
	}

}
