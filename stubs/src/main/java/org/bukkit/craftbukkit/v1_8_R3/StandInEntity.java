/* Stand-in server (not a real Spigot server): plays the part of a Spigot 1.8.8 host for MaroHub on a console. */
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.Vector;

/** A thing in a world: a mob that stands where it is spawned, or one of the moving kinds below. */
public class StandInEntity implements Entity {
    private static int nextId = 1;
    private final int id = nextId++;
    private final EntityType type;
    protected Location location;
    protected Vector velocity = new Vector(0, 0, 0);
    protected Entity passenger;
    protected StandInEntity vehicle;
    protected boolean dead;
    protected int age;

    public StandInEntity(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
    }

    protected StandInWorld world() {
        return (StandInWorld) location.getWorld();
    }

    /** How the console names this entity. */
    public String label() {
        return type + " #" + id;
    }

    /** Moves one tick on; the moving kinds override it. */
    public void tick() {
        age++;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public Vector getVelocity() {
        return velocity.clone();
    }

    @Override
    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
    }

    @Override
    public boolean isOnGround() {
        return location.clone().add(0, -0.01, 0).getBlock().getType() != Material.AIR;
    }

    @Override
    public boolean teleport(Location location) {
        // Always moves and returns true here, keeping any rider and vehicle; Bukkit refuses to
        // teleport an entity that has a passenger and first dismounts one that rides.
        this.location = location.clone();
        return true;
    }

    @Override
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> near = new ArrayList<Entity>();
        for (Entity other : world().getEntities()) {
            Location at = other.getLocation();
            if (other != this && Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
                    && Math.abs(at.getZ() - location.getZ()) <= z) {
                near.add(other);
            }
        }
        return near;
    }

    @Override
    public int getEntityId() {
        return id;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public void remove() {
        if (!dead) {
            dead = true;
            if (passenger != null) {
                passenger.leaveVehicle();
            }
            if (vehicle != null) {
                leaveVehicle();
            }
            world().removeEntity(this);
        }
    }

    @Override
    public boolean isValid() {
        return !dead;
    }

    @Override
    public Entity getPassenger() {
        return passenger;
    }

    @Override
    public boolean setPassenger(Entity passenger) {
        if (passenger == this || passenger == null) {
            return false;
        }
        if (passenger.isInsideVehicle()) {
            passenger.leaveVehicle();
        }
        this.passenger = passenger;
        ((StandInEntity) passenger).vehicle = this;
        StandInServer.print(((StandInEntity) passenger).label() + " rides " + label());
        followVehicle();
        return true;
    }

    /** Puts the passengers on top of this entity, all the way up the stack. */
    protected void followVehicle() {
        if (passenger != null) {
            ((StandInEntity) passenger).location = location.clone().add(0, this instanceof Player ? 1.8 : 0.5, 0);
            ((StandInEntity) passenger).followVehicle();
        }
    }

    @Override
    public boolean isInsideVehicle() {
        return vehicle != null;
    }

    @Override
    public boolean leaveVehicle() {
        if (vehicle == null) {
            return false;
        }
        StandInServer.print(label() + " leaves " + vehicle.label());
        vehicle.passenger = null;
        vehicle = null;
        return true;
    }

    /**
     * Does nothing here; Bukkit's setFallDistance sets the distance that later fall damage is
     * based on.
     */
    @Override
    public void setFallDistance(float distance) {
    }

    /** Moves by the velocity, falling; true when the new place is inside a block. */
    protected boolean move(double gravity) {
        location.add(velocity.getX(), velocity.getY(), velocity.getZ());
        velocity = new Vector(velocity.getX(), velocity.getY() - gravity, velocity.getZ());
        return location.getBlock().getType() != Material.AIR;
    }

    /** A thrown snowball or ender pearl: it flies and lands on a block, on a player, or after 40 ticks. */
    abstract static class Thrown extends StandInEntity implements Projectile {
        private ProjectileSource shooter;

        Thrown(EntityType type, Location location) {
            super(type, location);
        }

        @Override
        public ProjectileSource getShooter() {
            return shooter;
        }

        @Override
        public void setShooter(ProjectileSource source) {
            shooter = source;
        }

        @Override
        public void tick() {
            super.tick();
            boolean inBlock = false;
            Player hit = null;
            Vector step = velocity.clone().multiply(0.25);
            for (int i = 0; i < 4 && !inBlock && hit == null; i++) {
                location.add(step.getX(), step.getY(), step.getZ());
                inBlock = location.getBlock().getType() != Material.AIR;
                for (Player player : world().getPlayers()) {
                    Location at = player.getLocation();
                    if (player != shooter && player != passenger && Math.abs(at.getX() - location.getX()) <= 1
                            && Math.abs(at.getZ() - location.getZ()) <= 1 && location.getY() - at.getY() >= -0.5
                            && location.getY() - at.getY() <= 2.3) {
                        hit = player;
                    }
                }
            }
            // Only gravity slows it here; a real thrown item also loses 1% of its speed to drag
            // each tick.
            velocity = new Vector(velocity.getX(), velocity.getY() - 0.03, velocity.getZ());
            followVehicle();
            // Lands after 40 ticks even in open air, which real snowballs and ender pearls do not.
            if (inBlock || hit != null || age >= 40) {
                land(hit);
                Bukkit.getPluginManager().callEvent(new ProjectileHitEvent(this));
                remove();
            }
        }

        abstract void land(Player hit);
    }

    static class StandInSnowball extends Thrown implements Snowball {
        StandInSnowball(Location location) {
            super(EntityType.SNOWBALL, location);
        }

        @Override
        void land(Player hit) {
            if (hit != null) {
                StandInServer.damage(hit, new EntityDamageByEntityEvent(this, hit, DamageCause.PROJECTILE, 0));
            }
        }
    }

    static class StandInEnderPearl extends Thrown implements EnderPearl {
        StandInEnderPearl(Location location) {
            super(EntityType.ENDER_PEARL, location);
        }

        @Override
        void land(Player hit) {
            // Only teleports the shooter here; a real ender pearl also deals 5 fall damage to the
            // thrower.
            if (getShooter() instanceof StandInPlayer) {
                ((StandInPlayer) getShooter()).teleport(location, TeleportCause.ENDER_PEARL);
            }
        }
    }

    static class StandInTNT extends StandInEntity implements TNTPrimed {
        private int fuse = 80;

        StandInTNT(Location location) {
            super(EntityType.PRIMED_TNT, location);
        }

        @Override
        public void setFuseTicks(int fuseTicks) {
            fuse = fuseTicks;
        }

        /** Slides along the ground and, when the fuse runs out, explodes with a radius of 3. */
        @Override
        public void tick() {
            super.tick();
            if (move(0.04)) {
                location = new Location(location.getWorld(), location.getX(), location.getBlockY() + 1, location.getZ());
            }
            if (isOnGround()) {
                // Halves the sideways speed on the ground; real primed TNT keeps 0.7 of it and
                // loses 2% to drag every tick.
                velocity = new Vector(velocity.getX() * 0.5, 0, velocity.getZ() * 0.5);
            }
            if (--fuse > 0) {
                return;
            }
            List<Block> blocks = new ArrayList<Block>();
            for (int x = -3; x <= 3; x++) {
                for (int y = -3; y <= 3; y++) {
                    for (int z = -3; z <= 3; z++) {
                        Block block = location.clone().add(x, y, z).getBlock();
                        // Takes every non-air block within radius 3, bedrock included; a real
                        // explosion casts rays and spares blast-resistant blocks.
                        if (x * x + y * y + z * z <= 9 && block.getType() != Material.AIR) {
                            blocks.add(block);
                        }
                    }
                }
            }
            EntityExplodeEvent event = new EntityExplodeEvent(this, getLocation(), blocks, 0.3f);
            Bukkit.getPluginManager().callEvent(event);
            StandInServer.print(label() + " explodes" + (event.isCancelled() ? " (cancelled)" : ""));
            if (!event.isCancelled()) {
                for (Block block : event.blockList()) {
                    block.setType(Material.AIR);
                }
                for (Player player : world().getPlayers()) {
                    if (player.getLocation().distance(location) <= 4) {
                        // Deals a flat 4 within 4 blocks; real explosion damage falls off with
                        // distance and reaches farther.
                        StandInServer.damage(player, new EntityDamageEvent(player, DamageCause.ENTITY_EXPLOSION, 4));
                    }
                }
            }
            remove();
        }
    }

    static class StandInFirework extends StandInEntity implements Firework {
        private FireworkMeta meta = new StandInItemMeta();
        private boolean detonate;

        StandInFirework(Location location) {
            super(EntityType.FIREWORK, location);
        }

        @Override
        public FireworkMeta getFireworkMeta() {
            return meta.clone();
        }

        @Override
        public void setFireworkMeta(FireworkMeta meta) {
            this.meta = meta.clone();
        }

        @Override
        public void detonate() {
            detonate = true;
        }

        /** Bursts on the tick after detonate(), or at the end of its 30-tick flight. */
        @Override
        public void tick() {
            super.tick();
            // Bursts after a fixed 30 ticks here; a real firework's flight time grows with its
            // power and has a random part.
            if (detonate || age >= 30) {
                StandInServer.print(label() + " bursts with " + meta.getEffects().size() + " effect(s)");
                remove();
            }
        }
    }
}
