/* Stand-in server (not a real Spigot server): plays the part of a Spigot 1.8.8 host for MaroHub on a console. */
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.weather.WeatherChangeEvent;

/** A flat world: STONE below y=64 and AIR above, unless a block was changed. */
public class StandInWorld implements World {
    private final String name;
    private final Map<List<Integer>, Object[]> changed = new HashMap<List<Integer>, Object[]>();
    private final List<Entity> entities = new ArrayList<Entity>();
    private long time;
    private boolean storm;

    StandInWorld(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<Player>();
        for (Entity entity : entities) {
            if (entity instanceof Player) {
                players.add((Player) entity);
            }
        }
        return players;
    }

    public List<Entity> getEntities() {
        return new ArrayList<Entity>(entities);
    }

    void addEntity(StandInEntity entity) {
        entities.add(entity);
        if (!(entity instanceof Player)) {
            StandInServer.print("spawned " + entity.label() + " at " + entity.getLocation());
        }
    }

    void removeEntity(StandInEntity entity) {
        if (entities.remove(entity) && !(entity instanceof Player)) {
            StandInServer.print("removed " + entity.label());
        }
    }

    /** Moves every entity one tick on. */
    void tick() {
        for (Entity entity : new ArrayList<Entity>(entities)) {
            if (!((StandInEntity) entity).dead && !(entity instanceof Player)) {
                ((StandInEntity) entity).tick();
            }
        }
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new StandInBlock(x, y, z);
    }

    @Override
    public void setTime(long time) {
        // Only the stored value changes, and tick never advances it, whereas a real world's time
        // moves on every tick.
        this.time = time;
    }

    /** As on a server, the change goes through a WeatherChangeEvent that a listener may cancel. */
    @Override
    public void setStorm(boolean hasStorm) {
        WeatherChangeEvent event = new WeatherChangeEvent(this, hasStorm);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            storm = hasStorm;
        }
    }

    public Location getSpawnLocation() {
        return new Location(this, 0.5, 64, 0.5);
    }

    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        StandInEntity entity = new StandInEntity(type, location);
        addEntity(entity);
        return entity;
    }

    @Override
    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        StandInEntity entity;
        if (clazz == Firework.class) {
            entity = new StandInEntity.StandInFirework(location);
        } else if (clazz == TNTPrimed.class) {
            entity = new StandInEntity.StandInTNT(location);
        } else {
            // Only fireworks and primed TNT can be spawned by class here; CraftBukkit spawns most
            // other entity classes too.
            throw new IllegalArgumentException("Cannot spawn an entity for " + clazz.getName());
        }
        addEntity(entity);
        return clazz.cast(entity);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        for (Player player : getPlayers()) {
            // Every player in the world hears it whatever the distance, whereas a real server
            // sends the sound only to players in range.
            player.playSound(location, sound, volume, pitch);
        }
    }

    @Override
    public void playEffect(Location location, Effect effect, int data) {
        // Every player in the world is told, with no distance limit as on a real server.
        for (Player player : getPlayers()) {
            ((StandInPlayer) player).say("sees " + effect + " at " + location);
        }
    }

    List<String> status() {
        List<String> lines = new ArrayList<String>();
        lines.add("world " + name + ": time " + time + ", storm " + storm);
        for (Entity entity : entities) {
            lines.add("entity " + ((StandInEntity) entity).label() + " at " + entity.getLocation());
        }
        return lines;
    }

    class StandInBlock implements Block {
        private final int x;
        private final int y;
        private final int z;

        StandInBlock(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        private Object[] state() {
            Object[] state = changed.get(Arrays.asList(x, y, z));
            return state != null ? state : new Object[] {y < 64 ? Material.STONE : Material.AIR, (byte) 0};
        }

        @Override
        public Material getType() {
            return (Material) state()[0];
        }

        @Override
        public void setType(Material type) {
            set(type, (byte) 0);
        }

        @Override
        public byte getData() {
            return (Byte) state()[1];
        }

        @Override
        public void setData(byte data) {
            set(getType(), data);
        }

        private void set(Material type, byte data) {
            changed.put(Arrays.asList(x, y, z), new Object[] {type, data});
            StandInServer.print("block " + x + " " + y + " " + z + " " + type + (data != 0 ? ":" + data : ""));
        }

        @Override
        public Block getRelative(BlockFace face) {
            return new StandInBlock(x + face.getModX(), y + face.getModY(), z + face.getModZ());
        }

        @Override
        public World getWorld() {
            return StandInWorld.this;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof StandInBlock && ((StandInBlock) obj).getWorld() == getWorld() && ((StandInBlock) obj).x == x
                    && ((StandInBlock) obj).y == y && ((StandInBlock) obj).z == z;
        }

        @Override
        public int hashCode() {
            return Arrays.asList(x, y, z).hashCode();
        }
    }
}
