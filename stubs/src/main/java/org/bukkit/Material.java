/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

/** The materials MaroHub and its settings name, with their 1.8 numeric ids. */
public enum Material {
    AIR(0), STONE(1), GRASS(2), DIRT(3), BEDROCK(7), WATER(8), STATIONARY_WATER(9), LAVA(10), STATIONARY_LAVA(11),
    PISTON_STICKY_BASE(29), LONG_GRASS(31), PISTON_BASE(33), PISTON_EXTENSION(34), PISTON_MOVING_PIECE(36), YELLOW_FLOWER(37),
    RED_ROSE(38), TNT(46), TORCH(50), CHEST(54), SIGN_POST(63), WOODEN_DOOR(64), LADDER(65), WALL_SIGN(68),
    STONE_PLATE(70), IRON_DOOR_BLOCK(71), REDSTONE_TORCH_OFF(75), REDSTONE_TORCH_ON(76), CACTUS(81),
    SUGAR_CANE_BLOCK(83), PORTAL(90), TRAP_DOOR(96), VINE(106), NETHER_BRICK(112), NETHER_BRICK_STAIRS(114),
    ENDER_PORTAL(119), ENDER_CHEST(130), COMMAND(137), REDSTONE_BLOCK(152), STAINED_CLAY(159),
    STAINED_GLASS_PANE(160), SLIME_BLOCK(165), BARRIER(166), COAL(263), DIAMOND_SWORD(276), WOOD_SWORD(268),
    GOLD_SWORD(283), STRING(287), DIAMOND_HOE(293), LEATHER_HELMET(298), LEATHER_CHESTPLATE(299),
    LEATHER_LEGGINGS(300), LEATHER_BOOTS(301), FLINT(318), PORK(319), SIGN(323), WOOD_DOOR(324), WATER_BUCKET(326),
    LAVA_BUCKET(327), IRON_DOOR(330), SNOW_BALL(332), EGG(344), WATCH(347), INK_SACK(351), BLAZE_ROD(369),
    GLASS_BOTTLE(374), BLAZE_POWDER(377), EYE_OF_ENDER(381), MONSTER_EGG(383), EMERALD(388), ITEM_FRAME(389),
    NETHER_STAR(399), FIREWORK(401), RECORD_12(2266);

    private static final Map<Integer, Material> BY_ID = new HashMap<Integer, Material>();
    private final int id;

    static {
        for (Material material : values()) {
            BY_ID.put(material.id, material);
        }
    }

    Material(int id) {
        this.id = id;
    }

    @Deprecated
    public int getId() {
        return id;
    }

    @Deprecated
    public static Material getMaterial(int id) {
        return BY_ID.get(id);
    }

    public static Material getMaterial(String name) {
        try {
            // Upper-cases the name first, so "stone" finds STONE here, and a null name throws;
            // Bukkit's getMaterial(String) matches the exact constant name only and gives null for
            // null.
            return valueOf(name.toUpperCase(java.util.Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
