/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit.projectiles;

import org.bukkit.entity.Projectile;

public interface ProjectileSource {
    <T extends Projectile> T launchProjectile(Class<? extends T> projectile);
}
