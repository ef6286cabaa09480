/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;

public interface LivingEntity extends Entity, Damageable, ProjectileSource {
    boolean addPotionEffect(PotionEffect effect);

    boolean hasPotionEffect(PotionEffectType type);
}
