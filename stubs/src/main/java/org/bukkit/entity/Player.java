/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.plugin.Plugin;

public interface Player extends HumanEntity {
    String getDisplayName();

    void chat(String msg);

    boolean hasPlayedBefore();

    void playSound(Location location, Sound sound, float volume, float pitch);

    void hidePlayer(Player player);

    void showPlayer(Player player);

    void setAllowFlight(boolean flight);

    void setFlying(boolean value);

    void sendPluginMessage(Plugin source, String channel, byte[] message);

    @Deprecated
    void updateInventory();

    Spigot spigot();

    class Spigot {
        public void setCollidesWithEntities(boolean collides) {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
                float offsetZ, float speed, int particleCount, int radius) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
