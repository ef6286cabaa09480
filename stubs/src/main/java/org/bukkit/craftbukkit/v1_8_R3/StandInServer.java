/* Stand-in server (not a real Spigot server): plays the part of a Spigot 1.8.8 host for MaroHub on a console. */
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;

/**
 * The stand-in server: one flat world named "world", the plugins given on the command line, and a
 * console that reads one line at a time. Time moves one tick after each line; everything a player
 * or the console would see or hear is printed, with colour codes stripped.
 */
public class StandInServer implements Server, ConsoleCommandSender, ServicesManager, Messenger, ItemFactory {
    private static final String LINES = "join NAME | op NAME | perm NAME NODE | console COMMAND... | block X Y Z MATERIAL[:DATA]"
            + " | world | rain | tick [N] | stop | NAME /COMMAND... | NAME give MATERIAL[:DATA] [AMOUNT] | NAME hold SLOT"
            + " | NAME use | NAME leftclick | NAME useon OTHER | NAME hit OTHER | NAME click SLOT | NAME move X Y Z [YAW PITCH]"
            + " | NAME sneak | NAME fly | NAME damage CAUSE [AMOUNT] | NAME hunger | NAME break X Y Z | NAME place X Y Z MATERIAL"
            + " | NAME drop | NAME die | NAME quit | NAME kick | NAME inv | NAME status";

    private final StandInWorld world = new StandInWorld("world");
    private final StandInScheduler scheduler = new StandInScheduler();
    private final StandInPluginManager pluginManager = new StandInPluginManager(this);
    private final Map<String, StandInPlayer> online = new LinkedHashMap<String, StandInPlayer>();
    private final Set<String> played = new HashSet<String>();
    private final Set<String> ops = new HashSet<String>();
    private final Map<String, Set<String>> permissions = new HashMap<String, Set<String>>();
    private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<Class<?>, RegisteredServiceProvider<?>>();
    private final Set<String> channels = new HashSet<String>();

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer();
        server.start(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && server.handle(line); line = in.readLine()) {
            continue;
        }
        server.stop();
    }

    /** Prints one line of what happened, without colour codes. */
    static void print(String line) {
        System.out.println(ChatColor.stripColor(line));
    }

    /** Sends a damage event and, unless a listener cancels it, takes the health. */
    static void damage(Player player, EntityDamageEvent event) {
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            ((StandInPlayer) player).say("cancelled " + event.getEventName() + " " + event.getCause());
        } else {
            // The event's damage comes off health as it stands, with no armour or effect reduction
            // as on a real server.
            player.setHealth(player.getHealth() - event.getDamage());
            ((StandInPlayer) player).say("takes " + event.getDamage() + " " + event.getCause() + " damage, health " + player.getHealth());
        }
    }

    /** Registers the Vault provider, then loads and enables each plugin jar or classes folder. */
    public void start(String... pluginFiles) {
        Bukkit.setServer(this);
        register(Permission.class, new StandInPermission(), null, ServicePriority.Normal);
        print("Starting stand-in server for Spigot 1.8.8 (" + getClass().getPackage().getName() + ")");
        List<Plugin> loaded = new ArrayList<Plugin>();
        for (String file : pluginFiles) {
            try {
                Plugin plugin = pluginManager.loadPlugin(new File(file));
                plugin.onLoad();
                loaded.add(plugin);
            } catch (Exception e) {
                print("Could not load " + file + ": " + e);
            }
        }
        for (Plugin plugin : loaded) {
            pluginManager.enablePlugin(plugin);
        }
        print("Done: type lines, \"stop\" to end");
        tick(1);
    }

    public void stop() {
        List<Plugin> plugins = pluginManager.getPlugins();
        for (int i = plugins.size() - 1; i >= 0; i--) {
            pluginManager.disablePlugin(plugins.get(i));
        }
        print("Stopped");
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            scheduler.tick();
            world.tick();
        }
    }

    /** Carries out one console line; false once the server is to stop. */
    public boolean handle(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty() || words[0].startsWith("#")) {
            return true;
        }
        print("> " + line.trim());
        try {
            int ticks = run(words, line.trim());
            if (ticks < 0) {
                return false;
            }
            tick(ticks);
        } catch (RuntimeException e) {
            print("usage: " + LINES + (e.getMessage() == null ? "" : " (" + e.getMessage() + ")"));
        }
        return true;
    }

    /** Returns the ticks to move on: 1 for most lines, -1 for stop. */
    private int run(String[] words, String line) {
        String first = words[0];
        if (first.equals("stop")) {
            return -1;
        } else if (first.equals("tick")) {
            return words.length > 1 ? Integer.parseInt(words[1]) : 1;
        } else if (first.equals("world")) {
            for (String status : world.status()) {
                print(status);
            }
        } else if (first.equals("rain")) {
            world.setStorm(true);
        } else if (first.equals("join")) {
            join(word(words, 1));
        } else if (first.equals("op")) {
            ops.add(word(words, 1));
        } else if (first.equals("perm")) {
            if (!permissions.containsKey(word(words, 1))) {
                permissions.put(words[1], new HashSet<String>());
            }
            permissions.get(words[1]).add(word(words, 2).toLowerCase(Locale.ROOT));
        } else if (first.equals("console")) {
            dispatchCommand(this, line.substring("console".length()).trim());
        } else if (first.equals("block")) {
            String[] type = word(words, 4).split(":");
            Block block = world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
            block.setType(material(type[0]));
            if (type.length > 1) {
                block.setData(Byte.parseByte(type[1]));
            }
        } else {
            StandInPlayer player = online.get(first);
            if (player == null) {
                throw new IllegalArgumentException("no player " + first + " online");
            }
            act(player, word(words, 1), words, line);
        }
        return 1;
    }

    private static String word(String[] words, int index) {
        if (index >= words.length) {
            throw new IllegalArgumentException("missing word " + (index + 1));
        }
        return words[index];
    }

    private static Material material(String name) {
        Material material = Material.getMaterial(name);
        if (material == null) {
            throw new IllegalArgumentException("unknown material " + name);
        }
        return material;
    }

    private StandInPlayer other(String name) {
        StandInPlayer player = online.get(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " online");
        }
        return player;
    }

    /** Sends the event and says so when a listener cancelled it; true when it was not cancelled. */
    private static boolean call(StandInPlayer player, Event event) {
        Bukkit.getPluginManager().callEvent(event);
        if (event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
            player.say("cancelled " + event.getEventName());
            return false;
        }
        return true;
    }

    private void act(StandInPlayer p, String action, String[] words, String line) {
        if (action.startsWith("/")) {
            p.chat(line.substring(line.indexOf('/')));
        } else if (action.equals("give")) {
            String[] type = word(words, 2).split(":");
            ItemStack item = new ItemStack(material(type[0]), words.length > 3 ? Integer.parseInt(words[3]) : 1,
                    type.length > 1 ? Short.parseShort(type[1]) : 0);
            p.getInventory().addItem(item);
            p.say("gets " + item);
        } else if (action.equals("hold")) {
            p.getInventory().setHeldItemSlot(Integer.parseInt(word(words, 2)));
        } else if (action.equals("use") || action.equals("leftclick")) {
            ItemStack item = p.getInventory().getItem(p.getInventory().getHeldItemSlot());
            call(p, new PlayerInteractEvent(p, action.equals("use") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR, item));
        } else if (action.equals("useon")) {
            call(p, new PlayerInteractEntityEvent(p, other(word(words, 2))));
        } else if (action.equals("hit")) {
            StandInPlayer target = other(word(words, 2));
            // A hit always deals 1 ENTITY_ATTACK damage, whatever the attacker holds or the target
            // wears, unlike on a real server.
            damage(target, new EntityDamageByEntityEvent(p, target, DamageCause.ENTITY_ATTACK, 1));
        } else if (action.equals("click")) {
            call(p, new InventoryClickEvent(p.getOpenView(), Integer.parseInt(word(words, 2))));
        } else if (action.equals("move")) {
            Location to = new Location(world, Double.parseDouble(word(words, 2)), Double.parseDouble(word(words, 3)),
                    Double.parseDouble(word(words, 4)), words.length > 6 ? Float.parseFloat(words[5]) : p.getLocation().getYaw(),
                    words.length > 6 ? Float.parseFloat(words[6]) : p.getLocation().getPitch());
            PlayerMoveEvent event = new PlayerMoveEvent(p, p.getLocation(), to);
            if (call(p, event)) {
                p.moveTo(event.getTo());
            }
        } else if (action.equals("sneak")) {
            if (call(p, new PlayerToggleSneakEvent(p, !p.isSneaking()))) {
                p.setSneaking(!p.isSneaking());
            }
        } else if (action.equals("fly")) {
            if (!p.getAllowFlight()) {
                p.say("may not fly");
            } else if (call(p, new PlayerToggleFlightEvent(p, !p.isFlying()))) {
                p.setFlying(!p.isFlying());
                p.say("flying " + p.isFlying());
            }
        } else if (action.equals("damage")) {
            DamageCause cause = DamageCause.valueOf(word(words, 2).toUpperCase(Locale.ROOT));
            damage(p, new EntityDamageEvent(p, cause, words.length > 3 ? Double.parseDouble(words[3]) : 1));
        } else if (action.equals("hunger")) {
            if (call(p, new FoodLevelChangeEvent(p, p.getFoodLevel() - 1))) {
                p.setFoodLevel(p.getFoodLevel() - 1);
                p.say("food " + p.getFoodLevel());
            }
        } else if (action.equals("break") || action.equals("place")) {
            Block block = world.getBlockAt(Integer.parseInt(word(words, 2)), Integer.parseInt(word(words, 3)), Integer.parseInt(word(words, 4)));
            if (action.equals("break") && call(p, new BlockBreakEvent(block, p))) {
                // The block just turns to AIR with nothing dropped, unlike a survival break on a
                // real server.
                block.setType(Material.AIR);
            } else if (action.equals("place")) {
                Material type = material(word(words, 5));
                if (call(p, new BlockPlaceEvent(block, p))) {
                    block.setType(type);
                }
            }
        } else if (action.equals("drop")) {
            ItemStack item = p.getItemInHand();
            if (item.getType() != Material.AIR && call(p, new PlayerDropItemEvent(p, item))) {
                // The stack only leaves the hand; no item entity is spawned in the world, as a
                // real drop would do.
                p.setItemInHand(null);
                p.say("drops " + item);
            }
        } else if (action.equals("die")) {
            PlayerDeathEvent event = new PlayerDeathEvent(p, p.getName() + " died");
            Bukkit.getPluginManager().callEvent(event);
            broadcastMessage(event.getDeathMessage());
            // As in 1.8, an ender pearl goes when its thrower dies, without landing.
            for (Entity entity : world.getEntities()) {
                if (entity instanceof EnderPearl && ((EnderPearl) entity).getShooter() == p) {
                    entity.remove();
                }
            }
            // Health goes straight back to 20 where the player stands; there is no
            // PlayerRespawnEvent, no dropped inventory and no move to the spawn point as on a real
            // server.
            p.setHealth(20);
        } else if (action.equals("quit")) {
            quit(p, ChatColor.YELLOW + p.getName() + " left the game");
        } else if (action.equals("kick")) {
            PlayerKickEvent event = new PlayerKickEvent(p, "Kicked by an operator.", ChatColor.YELLOW + p.getName() + " left the game");
            if (call(p, event)) {
                p.say("kicked: " + event.getReason());
                quit(p, event.getLeaveMessage());
            }
        } else if (action.equals("inv") || action.equals("status")) {
            for (String status : action.equals("inv") ? p.inventoryLines() : p.status()) {
                p.say(status);
            }
        } else {
            throw new IllegalArgumentException("unknown action " + action);
        }
    }

    private void join(String name) {
        if (online.containsKey(name)) {
            throw new IllegalArgumentException(name + " is online already");
        }
        StandInPlayer player = new StandInPlayer(this, name, world.getSpawnLocation(), !played.add(name));
        online.put(name, player);
        world.addEntity(player);
        print(name + " logged in at " + player.getLocation());
        PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
        Bukkit.getPluginManager().callEvent(event);
        if (event.getJoinMessage() != null && !event.getJoinMessage().isEmpty()) {
            broadcastMessage(event.getJoinMessage());
        }
    }

    private void quit(StandInPlayer player, String message) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, message);
        Bukkit.getPluginManager().callEvent(event);
        player.closeInventory();
        player.remove();
        online.remove(player.getName());
        print(player.getName() + " lost connection");
        if (event.getQuitMessage() != null && !event.getQuitMessage().isEmpty()) {
            broadcastMessage(event.getQuitMessage());
        }
    }

    boolean isOp(String name) {
        return ops.contains(name);
    }

    /** Operators have every permission; others only the nodes granted with "perm". */
    boolean hasPermission(String name, String node) {
        Set<String> granted = permissions.get(name);
        // An operator passes even for nodes whose default is false, which Bukkit's permission
        // defaults would deny.
        return ops.contains(name) || granted != null && granted.contains(node.toLowerCase(Locale.ROOT));
    }

    @Override
    public World getWorld(String name) {
        // The name must match exactly here, while CraftBukkit looks worlds up without regard to
        // case.
        return world.getName().equals(name) ? world : null;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<Player>(online.values());
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    @Override
    public StandInScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public StandInPluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public ServicesManager getServicesManager() {
        return this;
    }

    @Override
    public Messenger getMessenger() {
        return this;
    }

    @Override
    public ItemFactory getItemFactory() {
        return this;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The holder is dropped and the size is not checked, whereas CraftBukkit keeps the holder
        // for getHolder and rejects a chest size that is not a multiple of 9.
        return new StandInInventory(size, title);
    }

    @Override
    public int broadcastMessage(String message) {
        // Every online player gets the message with no check of the broadcast permission that
        // Bukkit's broadcastMessage applies.
        for (Player player : online.values()) {
            player.sendMessage(message);
        }
        sendMessage(message);
        return online.size();
    }

    /** Runs a command that a plugin declared; others are unknown. */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        // Only commands that an enabled plugin declared are found; CraftBukkit's built-in commands
        // such as version or plugins do not exist here.
        for (Plugin plugin : pluginManager.getPlugins()) {
            PluginCommand command = plugin.isEnabled() ? ((JavaPlugin) plugin).getCommand(parts[0]) : null;
            if (command != null) {
                try {
                    command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
                } catch (Throwable e) {
                    // A failing command is reported to the sender here, while CraftBukkit's
                    // dispatchCommand wraps the failure in a CommandException and throws it to the
                    // caller.
                    sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
                    e.printStackTrace();
                }
                return true;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    @Override
    public void sendMessage(String message) {
        print(String.valueOf(message));
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }

    @Override
    public boolean isOp() {
        return true;
    }

    @Override
    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        // Each service keeps only its last registration, whatever its priority; Bukkit keeps every
        // provider, and getRegistration hands back the one with the highest priority.
        services.put(service, new RegisteredServiceProvider<T>(service, provider, priority, plugin));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return (RegisteredServiceProvider<T>) services.get(service);
    }

    @Override
    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        channels.add(plugin.getName() + " " + channel);
    }

    @Override
    public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
        return channels.contains(plugin.getName() + " " + channel);
    }

    @Override
    public ItemMeta getItemMeta(Material material) {
        // Every other material gets a StandInItemMeta, whereas CraftBukkit picks a
        // material-specific kind such as skull or leather armour meta.
        return material == Material.AIR ? null : new StandInItemMeta();
    }
}
