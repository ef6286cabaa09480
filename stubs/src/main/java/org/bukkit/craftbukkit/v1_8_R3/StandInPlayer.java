/* Stand-in server (not a real Spigot server): plays the part of a Spigot 1.8.8 host for MaroHub on a console. */
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/** A player typed in on the console; what it sees and hears is printed behind its name. */
public class StandInPlayer extends StandInEntity implements Player {
    private final StandInServer server;
    private final String name;
    private final boolean playedBefore;
    private final StandInInventory inventory = new StandInInventory(36, "container.inventory");
    private final Map<String, PotionEffect> effects = new LinkedHashMap<String, PotionEffect>();
    private final Set<String> hidden = new LinkedHashSet<String>();
    private InventoryView view;
    private boolean allowFlight;
    private boolean flying;
    private boolean sneaking;
    private double health = 20;
    private int food = 20;
    private boolean collides = true;

    StandInPlayer(StandInServer server, String name, Location spawn, boolean playedBefore) {
        super(EntityType.PLAYER, spawn);
        this.server = server;
        this.name = name;
        this.playedBefore = playedBefore;
    }

    @Override
    public String label() {
        return "[" + name + "]";
    }

    void say(String what) {
        StandInServer.print(label() + " " + what);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        say(String.valueOf(message));
    }

    @Override
    public boolean hasPermission(String permission) {
        return server.hasPermission(name, permission);
    }

    @Override
    public boolean isOp() {
        return server.isOp(name);
    }

    @Override
    public void chat(String msg) {
        if (msg.startsWith("/")) {
            server.dispatchCommand(this, msg.substring(1));
        } else {
            server.broadcastMessage("<" + name + "> " + msg);
        }
    }

    @Override
    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Prints only the sound's name and ignores location, volume and pitch, where Bukkit plays
        // the sound to the client at that spot.
        say("sound " + sound);
    }

    @Override
    public void hidePlayer(Player player) {
        if (hidden.add(player.getName())) {
            say("hides " + player.getName());
        }
    }

    @Override
    public void showPlayer(Player player) {
        if (hidden.remove(player.getName())) {
            say("shows " + player.getName());
        }
    }

    boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        if (allowFlight != flight) {
            say("allow flight " + flight);
        }
        allowFlight = flight;
        if (!flight) {
            flying = false;
        }
    }

    boolean isFlying() {
        return flying;
    }

    @Override
    public void setFlying(boolean value) {
        // Asking to fly without allowed flight silently leaves flying false here, where
        // CraftBukkit throws IllegalArgumentException.
        flying = value && allowFlight;
    }

    boolean isSneaking() {
        return sneaking;
    }

    void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    int getFoodLevel() {
        return food;
    }

    void setFoodLevel(int food) {
        this.food = food;
    }

    /** Prints a BungeeCord message as the strings it was written as. */
    @Override
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        if (!server.isOutgoingChannelRegistered(source, channel)) {
            throw new IllegalArgumentException("Plugin " + source.getName() + " has not registered channel " + channel);
        }
        // Prints instead of sending: the bytes are read back as writeUTF strings, or shown as a
        // byte count if reading fails, where Bukkit sends them to the client.
        StringBuilder text = new StringBuilder();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(message))) {
            while (in.available() > 0) {
                text.append(text.length() == 0 ? "" : " ").append(in.readUTF());
            }
        } catch (IOException e) {
            text.append(message.length).append(" bytes");
        }
        say("plugin message " + channel + ": " + text);
    }

    /**
     * Does nothing, where CraftBukkit resends the inventory to the client.
     */
    @Override
    public void updateInventory() {
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void setCollidesWithEntities(boolean collides) {
                StandInPlayer.this.collides = collides;
            }

            @Override
            public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
                    float offsetZ, float speed, int particleCount, int radius) {
                say("particle " + effect + " x" + particleCount);
            }
        };
    }

    @Override
    public boolean teleport(Location location) {
        return teleport(location, TeleportCause.PLUGIN);
    }

    boolean teleport(Location to, TeleportCause cause) {
        PlayerTeleportEvent event = new PlayerTeleportEvent(this, getLocation(), to.clone(), cause);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            say("cancelled " + event.getEventName());
            return false;
        }
        World from = getWorld();
        location = event.getTo().clone();
        followVehicle();
        say("teleported to " + location);
        if (from != getWorld()) {
            Bukkit.getPluginManager().callEvent(new org.bukkit.event.player.PlayerChangedWorldEvent(this, from));
        }
        return true;
    }

    void moveTo(Location to) {
        location = to.clone();
        followVehicle();
    }

    @Override
    public void setVelocity(Vector velocity) {
        super.setVelocity(velocity);
        say("velocity " + velocity);
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double health) {
        // Takes any value, where CraftBukkit throws IllegalArgumentException for health below zero
        // or above the maximum.
        this.health = health;
    }

    @Override
    public void setMaxHealth(double health) {
        // Keeps no maximum and only lowers current health to the new value, where Bukkit also
        // stores the new maximum.
        this.health = Math.min(this.health, health);
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        // Always replaces an effect of the same type and returns true, where Bukkit's one-argument
        // form keeps the existing effect and returns false.
        effects.put(effect.getType().getName(), effect);
        say("effect " + effect.getType().getName() + " " + effect.getAmplifier());
        return true;
    }

    @Override
    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type.getName());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
        Location eye = getLocation().add(0, 1.62, 0);
        Thrown thrown;
        // Only snowballs and ender pearls are made, at a fixed speed of 1.5 along the facing, and
        // other types throw here, where Bukkit also launches arrows, eggs and fireballs.
        if (projectile.isAssignableFrom(StandInSnowball.class) || projectile == Snowball.class) {
            thrown = new StandInSnowball(eye);
        } else if (projectile == EnderPearl.class) {
            thrown = new StandInEnderPearl(eye);
        } else {
            throw new IllegalArgumentException("Cannot launch " + projectile.getSimpleName());
        }
        thrown.setShooter(this);
        thrown.setVelocity(getLocation().getDirection().multiply(1.5));
        world().addEntity(thrown);
        return (T) thrown;
    }

    @Override
    public StandInInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView openInventory(final Inventory inventory) {
        // Fires no InventoryOpenEvent here, and no InventoryCloseEvent on close, unlike
        // CraftBukkit.
        closeInventory();
        view = new InventoryView() {
            @Override
            public Inventory getTopInventory() {
                return inventory;
            }

            @Override
            public HumanEntity getPlayer() {
                return StandInPlayer.this;
            }
        };
        say("opens " + inventory.getTitle());
        return view;
    }

    @Override
    public void closeInventory() {
        if (view != null) {
            say("closes " + view.getTopInventory().getTitle());
            view = null;
        }
    }

    /** The open menu, or a view of the player's own inventory. */
    InventoryView getOpenView() {
        return view != null ? view : new InventoryView() {
            @Override
            public Inventory getTopInventory() {
                return inventory;
            }

            @Override
            public HumanEntity getPlayer() {
                return StandInPlayer.this;
            }
        };
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    @Override
    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    @Override
    public GameMode getGameMode() {
        // Fixed at survival, where Bukkit reports the player's real game mode.
        return GameMode.SURVIVAL;
    }

    /** The lines of the status console line. */
    List<String> status() {
        List<String> lines = new ArrayList<String>();
        lines.add("location " + location + " yaw " + location.getYaw() + " pitch " + location.getPitch() + (isOnGround() ? " on ground" : ""));
        lines.add("velocity " + velocity);
        lines.add("health " + health + " food " + food);
        lines.add("flight " + (allowFlight ? "allowed" : "not allowed") + (flying ? ", flying" : "") + (sneaking ? ", sneaking" : ""));
        List<String> active = new ArrayList<String>();
        for (PotionEffect effect : effects.values()) {
            active.add(effect.getType().getName() + " " + effect.getAmplifier());
        }
        lines.add("effects " + active);
        lines.add("passenger " + (passenger == null ? "none" : ((StandInEntity) passenger).label()) + ", vehicle "
                + (vehicle == null ? "none" : vehicle.label()));
        lines.add("hidden " + hidden + (collides ? "" : ", not colliding"));
        return lines;
    }

    /** The lines of the inv console line. */
    List<String> inventoryLines() {
        List<String> lines = new ArrayList<String>();
        lines.add("held slot " + inventory.getHeldItemSlot());
        ItemStack[] contents = inventory.getContents();
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] != null) {
                lines.add("slot " + slot + ": " + contents[slot]);
            }
        }
        String[] armor = {"boots", "leggings", "chestplate", "helmet"};
        ItemStack[] worn = inventory.getArmorContents();
        for (int i = 0; i < worn.length; i++) {
            if (worn[i] != null) {
                lines.add(armor[i] + ": " + worn[i]);
            }
        }
        if (view != null) {
            Inventory top = view.getTopInventory();
            lines.add("open " + top.getTitle());
            for (int slot = 0; slot < top.getSize(); slot++) {
                if (top.getItem(slot) != null) {
                    lines.add("open slot " + slot + ": " + top.getItem(slot));
                }
            }
        }
        return lines;
    }

}
