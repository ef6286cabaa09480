/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit.potion;

public abstract class PotionEffectType {
    public static final PotionEffectType SPEED = new PotionEffectType(1, "SPEED") {
    };
    public static final PotionEffectType JUMP = new PotionEffectType(8, "JUMP") {
    };

    private final String name;

    protected PotionEffectType(int id, String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
