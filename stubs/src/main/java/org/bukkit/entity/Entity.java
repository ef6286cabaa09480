/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
    Location getLocation();

    World getWorld();

    Vector getVelocity();

    void setVelocity(Vector velocity);

    boolean isOnGround();

    boolean teleport(Location location);

    List<Entity> getNearbyEntities(double x, double y, double z);

    int getEntityId();

    EntityType getType();

    void remove();

    boolean isValid();

    Entity getPassenger();

    boolean setPassenger(Entity passenger);

    boolean isInsideVehicle();

    boolean leaveVehicle();

    void setFallDistance(float distance);
}
