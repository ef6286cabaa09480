/*
 * Main plugin class that starts the hub: it loads the item text config, opens the BungeeCord
 * outgoing channel, switches on hub features if the configured world exists, wires the marohub
 * subcommands and runs an update check off the main thread. enableHub registers every hub listener
 * and starts a repeating task that reapplies the time and weather locks. onCommand handles sethub,
 * which saves defaults and the hub position, and hub, which teleports a player now or after a
 * cooldown, optionally via another proxy server. giveHubItems rebuilds a player's hotbar from
 * config flags and items.yml. Listeners receive this instance and share its public lists and
 * config path fields.
 */
package com.Calnovio.plugins;

import com.Calnovio.plugins.Listeners.CustomItemInteract;
import com.Calnovio.plugins.Listeners.DoubleJump;
import com.Calnovio.plugins.Listeners.HubProtection;
import com.Calnovio.plugins.Listeners.HubTeleportListener;
import com.Calnovio.plugins.Listeners.InventoryEvent;
import com.Calnovio.plugins.Listeners.LaunchPadListener;
import com.Calnovio.plugins.Listeners.MagicClockListener;
import com.Calnovio.plugins.Listeners.PlayerHubJoin;
import com.Calnovio.plugins.Listeners.PlayerHubWalk;
import com.Calnovio.plugins.Listeners.RainEvent;
import com.Calnovio.plugins.Listeners.StackerListener;
import com.Calnovio.plugins.Listeners.TrailListener;
import com.Calnovio.plugins.Utils.IConfig;
import com.Calnovio.plugins.Utils.MSGS;
import com.Calnovio.plugins.gadgets.GadgetsManager;
import com.Calnovio.plugins.gadgets.HubGadgetsListener;
import com.Calnovio.plugins.subCmds.CommandManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

/**
 * Also registered as a listener of itself in enableHub, so any event handlers declared here take
 * part alongside the separate listener classes.
 */
public class MaroHub extends JavaPlugin implements Listener{
	/**
	 * Set at the start of onEnable and cleared in onDisable, so static access through it is valid
	 * only while the plugin is enabled.
	 */
	public static MaroHub plugin;
	public static MaroHub instance;
	public PluginManager pm = Bukkit.getPluginManager();
	public ScoreboardManager sm;
	public Team ghosts;
	/**
	 * Players are added when a delayed hub teleport is scheduled and removed when it runs or when
	 * HubTeleportListener cancels it.
	 */
	public ArrayList<Player> cooldowns = new ArrayList<Player>();
	/**
	 * Holds player names, not Player objects; giveHubItems uses membership to choose between the
	 * playing and not-playing stacker dye.
	 */
	public ArrayList<String> stacktrue = new ArrayList<String>();
	public ArrayList<Player> clocks = new ArrayList<Player>();
	public HashMap<String, String> trailtrue = new HashMap<String, String>();

	
	// Nodes
	public String launchPadEnable = "MaroHub.launchpad.enable";
	/**
	 * These fields hold configuration paths, not values; code passes them to getConfig() for reads
	 * and writes, and sethub writes a default for most of them the first time it runs.
	 */
	public String launchPadForce = "MaroHub.launchpad.force";
	public String clockOnJoin = "MaroHub.items.clock.enable";
	public String clockDelay = "MaroHub.items.clock.delay";
	public String doubleJumpEnable = "MaroHub.doublejump.enable";
	public String lockOnDay = "MaroHub.time.day";
	public String lockOnNight = "MaroHub.time.night";
	public String doubleJumpForce = "MaroHub.doublejump.force";
	public String cooldownEnable = "MaroHub.cooldown.enable";
	public String cooldownDelay = "MaroHub.cooldown.delay";
	public String onWalkTeleport = "MaroHub.cooldown.allowwalk";
	public String onJoinTeleport = "MaroHub.teleportonjoin";
	public String motdMessage = "MaroHub.messages.motd";
	public String motdMessageEnabled = "MaroHub.messages.motdEnabled";
	public String lockOnRain = "MaroHub.weather.rain";
	public String lockOnClear = "MaroHub.weather.clear";
	public String customItems = "MaroHub.customItems";
	public String StackerEnable = "MaroHub.stacker.enable";
	public String leaveMessageEnable = "MaroHub.messages.leaveMessageEnable";
	public String joinMessageEnable = "MaroHub.messages.joinMessageEnable";
	public String leaveMessage = "MaroHub.messages.leaveMessage";
	public String joinMessage = "MaroHub.messages.joinMessage";
	public String joinItems = "MaroHub.items.enable";
	public String itemDrop = "MaroHub.items.drop";
	public String batgun = "MaroHub.gadgets.batgun";
	public String blazebomb = "MaroHub.gadgets.blazebomb";
	public String explodingchicken = "MaroHub.gadgets.explodingchicken";
	public String meowgun = "MaroHub.gadgets.meowgun";
	public String paintgun = "MaroHub.gadgets.paintgun";
	public String lovingpigs = "MaroHub.gadgets.lovingpigs";
	public String etherealpearl = "MaroHub.gadgets.etherealpearl";
	public String scoreBoardTitle = "MaroHub.scoreboard.title";
	public String scoreBoardEnable = "MaroHub.scoreboard.enable";
	public String trailEnable = "MaroHub.trail.enable";
	public String hubHunger = "MaroHub.hunger.enable";
	public String hubPvp = "MaroHub.pvp.enable";
	public String speedEnable = "MaroHub.speed.enable";
	public String speedForce = "MaroHub.speed.force";
	public String joinEvent = "onJoinMessage";
	public String hubWorld = "MaroHub.location.world";
	public String updaterEnabled = "MaroHub.updater.enabled";
	/**
	 * Marker path: sethub calls enableHub only while this key is unset, so repeated sethub calls
	 * do not register the listeners again.
	 */
	public String hubSet = "MaroHub.isset";
	
	// IDs
	public int id = 0;
	public int scoreboard = 0;
	/**
	 * Task id returned by the repeating time and weather task in enableHub, kept so onDisable can
	 * cancel it.
	 */
	public int repTW = 0;
	// Scoreboard
	public ScoreboardManager manager;
	public Scoreboard board;
	public Objective title;
	public Objective isStaff;
	public Objective StaffSize;
	// Extra
	public DoubleJump dj;
	/**
	 * Created inside enableHub, so it stays null until a hub world has been enabled.
	 */
	GadgetsManager gadgetsManager;
	/**
	 * Created in onEnable before enableHub runs, because enableHub registers this exact instance
	 * and then calls setupItems on it.
	 */
	CustomItemInteract customItemHandler;
	public static MaroHub getInstance(){
		return instance;
	}
	

	public boolean bungee = false;
	
	/**
	 * Looks up the Vault Permission provider through the services manager; a provider must already
	 * be registered, since the registration result is dereferenced directly.
	 */
	private Permission getVaultPerms() {
	    RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(
	            Permission.class);
	    return rsp.getProvider();
	}

	/**
	 * Delegates to the Vault provider's playerAddGroup for the given world and player name.
	 */
	public void addPlayerGroup(World world, String playerName, String group) {
	    getVaultPerms().playerAddGroup(world, playerName, group);
	}
	
	/**
	 * Each call registers a new set of listeners and a new repeating task, so it runs once per
	 * server start: from onEnable when the saved world loads, or from sethub while hubSet is
	 * unset.
	 */
	public void enableHub(String worldName){
		// When players are online this must resolve to a loaded world, because hub.getPlayers() is
		// called on it below.
		World hub = Bukkit.getWorld(worldName);
		Bukkit.getServer().getPluginManager().registerEvents(new RainEvent(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new LaunchPadListener(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new DoubleJump(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new HubTeleportListener(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new HubProtection(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new MagicClockListener(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(customItemHandler, this);
		Bukkit.getServer().getPluginManager().registerEvents(new InventoryEvent(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new StackerListener(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerHubJoin(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getServer().getPluginManager().registerEvents(new TrailListener(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerHubWalk(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new HubGadgetsListener(this), this);
		// Gadgets and custom items are set up after all listeners are registered.
		gadgetsManager = new GadgetsManager(this);
		gadgetsManager.setupGadgets();
		customItemHandler.setupItems();
		// Starts after 100 ticks (5 s at 20 ticks per second) and repeats every 50 ticks (2.5 s)
		// on the main thread, so any manual change to the hub's time or weather is overwritten
		// within a few seconds.
		repTW = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask
		(this, new Runnable(){
			@Override
			public void run(){
				setTime();
				setWeather();
			}
		},  100, 50);
		// Covers a start while players are already online: only players currently in the hub world
		// are given the hub items.
		if (Bukkit.getOnlinePlayers().size() > 0){
			for (Player p : hub.getPlayers()){
				System.out.println("[MaroHub] Giving Hub items to all players in " + hub.getName());
				giveHubItems(p, hub.getName());
			}
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onEnable(){
		// Assigned first so the static reference is usable while listeners and managers are built
		// below.
		plugin = this;
		instance = this;
		// Loads the bundled ItemsConfig.yml, whose names and slot positions giveHubItems reads
		// through IConfig.get.
		IConfig.load(getResource("ItemsConfig.yml"));
		ConsoleCommandSender console = Bukkit.getConsoleSender();
		customItemHandler = new CustomItemInteract(this);
		// The channel must be registered before sendToServer or getServerName send any plugin
		// message on it.
		Bukkit.getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		try{
			World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
			// Called only so that a missing world fails here: with no saved world or an unloaded
			// one, the resulting exception drops into the catch and the sethub hint is printed
			// instead of enabling the hub.
			hub.getName();
			enableHub(hub.getName());
		}catch(Exception e){
			console.sendMessage(ChatColor.RED + "[MaroHub] Please set the Hub with /sethub");
		}
		// Command stuff
		CommandManager cm = new CommandManager(this);
		cm.setup();
		getCommand("marohub").setExecutor(cm);

		MSGS.getInstance().setupMessages();
		// creating config
		getConfig().addDefault(updaterEnabled, true);
		getConfig().addDefault(motdMessageEnabled, true);
		getConfig().options().copyDefaults(true);
		saveConfig();
		// The HTTP lookup runs on a scheduler thread so startup does not wait on the network.
		Bukkit.getScheduler().runTaskAsynchronously(this, new Runnable(){
			@Override
			public void run(){
				if(getConfig().getBoolean(updaterEnabled)){
					// An exact string comparison; because checkVersion returns the installed
					// version when the lookup fails, a failed check is reported as the latest
					// version and outdated stays false.
					if(checkVersion().equals(getVersion())){
		            	outdated = false;
		                console.sendMessage("");
		                console.sendMessage(ChatColor.GREEN + "    +===============+");
		                console.sendMessage(ChatColor.GREEN + "    |    MaroHub    |");
		                console.sendMessage(ChatColor.GREEN + "    +===============+");
		                console.sendMessage("");
		                console.sendMessage(ChatColor.AQUA + "    Current version: " + ChatColor.RED + getVersion());
		                console.sendMessage(ChatColor.GREEN + "    The latest version!");
		                console.sendMessage("");
		                
		            }else{
		            	outdated = true;
		                console.sendMessage("");
		                console.sendMessage(ChatColor.GREEN + "    +===============+");
		                console.sendMessage(ChatColor.GREEN + "    |    MaroHub    |");
		                console.sendMessage(ChatColor.GREEN + "    +===============+");
		                console.sendMessage("");
		                console.sendMessage(ChatColor.AQUA + "    Current version: " + ChatColor.RED + getVersion());
		                console.sendMessage(ChatColor.RED + "    A new version is available! Download it at:");
		                console.sendMessage(ChatColor.YELLOW + "    https://www.spigotmc.org/resources/marohub.31681/");
		                console.sendMessage("");
		            }
				}
			}
		});
	}
	
	/**
	 * Turns '&' colour codes into section-sign codes, e.g. "&aHi" becomes green "Hi".
	 */
	public String c(String msg){
		return ChatColor.translateAlternateColorCodes('&', msg);
	}

	@Override
	public void onDisable(){
		plugin = null;
		// Stops the time and weather task using the id saved in enableHub.
		Bukkit.getServer().getScheduler().cancelTask(repTW);
		Bukkit.getServer().getPluginManager().disablePlugin(this);
	}

	@SuppressWarnings("deprecation")
	public String getServerName(Player player){
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(b);
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(b.toByteArray()));
		try {
			// Builds the BungeeCord GetServer request as a length-prefixed UTF string and sends it
			// through the player's connection.
			out.writeUTF("GetServer");
		} catch (Exception e) {
			e.printStackTrace();
		}
		player.sendPluginMessage(this, "BungeeCord", b.toByteArray());
		try {
			return in.readUTF();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	@SuppressWarnings("deprecation")
	public void sendToServer(Player player, String targetServer){
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(b);
		try {
			out.writeUTF("Connect");
			out.writeUTF(targetServer);
		} catch (Exception e) {
			e.printStackTrace();
		}
		player.sendPluginMessage(this, "BungeeCord", b.toByteArray());
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "Only player can do this command!");
			return true;
		}
		Player p = (Player) sender;
		// sethub needs both the MaroHub.admin permission and operator status.
		if (p.hasPermission("MaroHub.admin") && cmd.getName().equalsIgnoreCase("sethub") && p.isOp()){
			// Defaults are written only when no location section exists yet, i.e. on the first
			// sethub, so later calls move the hub without overwriting edited settings.
			if (getConfig().getConfigurationSection("MaroHub.location") == null){
			getConfig().set(lockOnDay, true);
			getConfig().set(lockOnNight, false);
			getConfig().set(doubleJumpEnable, true);
			getConfig().set(doubleJumpForce, 3);
			getConfig().set(onJoinTeleport, true);
			getConfig().set(cooldownEnable, false);
			getConfig().set(onWalkTeleport,true);
			getConfig().set(cooldownDelay, 3);
			getConfig().set(clockOnJoin, true);
			getConfig().set(clockDelay, 2);
			getConfig().set(launchPadEnable, true);
			getConfig().set(launchPadForce, 2);
			getConfig().set(lockOnClear, true);
			getConfig().set(lockOnRain, false);
			getConfig().set(leaveMessageEnable, false);
			getConfig().set(joinMessageEnable, false);
			getConfig().set(StackerEnable, true);
			getConfig().set(batgun, true);
			getConfig().set(blazebomb, true);
			getConfig().set(itemDrop, false);
			getConfig().set(explodingchicken, true);
			getConfig().set(meowgun, true);
			getConfig().set(etherealpearl, true);
			getConfig().set(paintgun, true);
			getConfig().set(lovingpigs, true);
			getConfig().set(trailEnable, true);
			getConfig().set(joinItems, true);
			getConfig().set(hubHunger, false);
			getConfig().set(hubPvp, false);
			getConfig().set(motdMessage, "Welcome to our server!");
			getConfig().set(motdMessageEnabled, true);
			saveConfig();
			}
			// Yaw and pitch are stored as config numbers and cast back to float when the hub
			// Location is rebuilt.
			getConfig().set(hubWorld, p.getWorld().getName());
			getConfig().set("MaroHub.location.x", p.getLocation().getX());
			getConfig().set("MaroHub.location.y", p.getLocation().getY());
			getConfig().set("MaroHub.location.z", p.getLocation().getZ());
			getConfig().set("MaroHub.location.pitch", p.getLocation().getPitch());
			getConfig().set("MaroHub.location.yaw", p.getLocation().getYaw());
			// getString returns null only while the key is absent; once it holds true it reads
			// back as "true", so this branch runs once.
			if(getConfig().getString(hubSet) == null){
				enableHub(p.getWorld().getName());
				getConfig().set(hubSet, true);
			}				
			saveConfig();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e] &aYour hub has been set!"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[&cMaroHub&e] &e/MaroHub &7to see the settings of your MaroHub."));
		}
		// hub needs only MaroHub.teleport; the sethub checks above do not apply to it.
		if (cmd.getName().equalsIgnoreCase("hub")){
			if (p.hasPermission("MaroHub.teleport")){
				if (getConfig().get("MaroHub.location") == null){
					p.sendMessage(MSGS.getInstance().getMessage("noHub"));
					return true;
				}
				// Catches a saved world name that no longer resolves, e.g. an unloaded or deleted
				// world, before a Location is built with a null world.
				if (Bukkit.getServer().getWorld(getConfig().getString("MaroHub.location.world")) == null){
					p.sendMessage(MSGS.getInstance().getMessage("noHub"));
					return true;
				}
				// Location takes yaw before pitch, matching the order read here.
				final Location hub = new Location(Bukkit.getServer().getWorld(getConfig().getString("MaroHub.location.world")), getConfig().getDouble("MaroHub.location.x"), getConfig().getDouble("MaroHub.location.y"), getConfig().getDouble("MaroHub.location.z"), (float) getConfig().getDouble("MaroHub.location.yaw"), (float) getConfig().getDouble("MaroHub.location.pitch"));
				if (getConfig().getBoolean("MaroHub.cooldown.enable")){
					int cooldown = getConfig().getInt("MaroHub.cooldown.delay");
					// A delay of 0 skips the cooldown: with a server configured the player is sent
					// to it instead of teleported locally; otherwise the teleport happens at once.
					if (cooldown == 0){
						if (getConfig().getString("MaroHub.location.server") != null){
							p.sendMessage("Teleport!");
							sendToServer(p, getConfig().getString("MaroHub.location.server"));
							return true;
						}
						p.teleport(hub);
						return true;
					}
					// Example: delay 3 schedules the task 3 * 20 = 60 ticks later, about 3
					// seconds. id is overwritten by each scheduling, so it only holds the most
					// recent task.
					cooldowns.add(p);
					p.sendMessage(MSGS.getInstance().getMessage("cooldown"));
					id = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
						@Override
						public void run(){
							// After the delay the Connect message is sent if a server is
							// configured, and the local teleport and item handout still follow.
							if (getConfig().getString("MaroHub.location.server") != null){
								sendToServer(p, getConfig().getString("MaroHub.location.server"));
							}
							p.teleport(hub);
							cooldowns.remove(p);
							giveHubItems(p, p.getWorld().getName());
						}
					}, cooldown * 20);
					return true;
				}else{
					p.teleport(hub);
					// Items are given one tick after the teleport. Passing the player's own world
					// name satisfies the world check in giveHubItems, so the items are given in
					// whatever world the player is in at that moment.
					Bukkit.getScheduler().runTaskLater(this, new Runnable(){
						@Override
						public void run(){
							giveHubItems(p, p.getWorld().getName());
						}
					}, 1);
				}
			}
		}
		return true;
	}
	
	@SuppressWarnings({ "deprecation", "unused" })
	public void giveHubItems(Player p, String world){
		World hub = Bukkit.getWorld(world);
		if (p.getWorld() != hub) return;
		p.getInventory().clear();
		p.setHealth(20.0);
		p.setMaxHealth(20.0);
		if (getConfig().getBoolean(StackerEnable)){
			@SuppressWarnings("unused")
			ItemStack greendye = new ItemStack(Material.INK_SACK, 1, (short) 10);
			ItemMeta metagreen = greendye.getItemMeta();
			metagreen.setDisplayName(IConfig.get("Inventory.PlayingStacker.Name"));
			greendye.setItemMeta(metagreen);
			ItemStack graydye = new ItemStack(Material.INK_SACK, 1, (short) 8);
			ItemMeta metagray = graydye.getItemMeta();
			metagray.setDisplayName(IConfig.get("Inventory.NotPlayingStacker.Name"));
			graydye.setItemMeta(metagray);
			// Exactly one dye is placed: the playing version if the player's name is in stacktrue,
			// otherwise the not-playing version.
			if(stacktrue.contains(p.getName())){
				p.getInventory().setItem(Integer.valueOf(IConfig.get("Inventory.PlayingStacker.Position")), greendye);
			}else{
				p.getInventory().setItem(Integer.valueOf(IConfig.get("Inventory.NotPlayingStacker.Position")), graydye);
			}
		}
		// The gadgets chest appears if any single gadget flag is true.
		if (getConfig().getBoolean(batgun) || getConfig().getBoolean(paintgun) || getConfig().getBoolean(explodingchicken) || getConfig().getBoolean(meowgun) || getConfig().getBoolean(etherealpearl) || getConfig().getBoolean(lovingpigs) || getConfig().getBoolean(blazebomb) ){
			ItemStack item = new ItemStack(Material.CHEST);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(IConfig.get("Inventory.Gadgets.Name"));
			item.setItemMeta(meta);
			// The inventory was cleared above, so this check only finds an identical stack that
			// this call has already placed.
			if(!p.getInventory().contains(item)){
				p.getInventory().setItem(Integer.valueOf(IConfig.get("Inventory.Gadgets.Position")), item);
			}
		}
		if (getConfig().getBoolean(clockOnJoin)){
			ItemStack s = new ItemStack(Material.WATCH);
			ItemMeta m = s.getItemMeta();
			m.setDisplayName(IConfig.get("Inventory.Clock.Name"));
			s.setItemMeta(m);
			if(!p.getInventory().contains(s)){
				p.getInventory().setItem(Integer.valueOf(IConfig.get("Inventory.Clock.Position")), s);
			}
		}
		if (getConfig().getBoolean(trailEnable)){
			ItemStack item = new ItemStack(Material.NETHER_STAR);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(IConfig.get("Inventory.Trails.Name"));
			item.setItemMeta(meta);
			if(!p.getInventory().contains(item)){
				p.getInventory().setItem(Integer.valueOf(IConfig.get("Inventory.Trails.Position")), item);
			}
		}
		// items.yml is read from the plugin folder on every call. A missing file loads as an empty
		// configuration and ends the method at the null check below.
		File f = new File("plugins/MaroHub/items.yml");
		FileConfiguration itemsConfig = YamlConfiguration.loadConfiguration(f);
		if(itemsConfig.get("items") == null){
			return;
		}
		if(itemsConfig.getConfigurationSection("items") == null){
			return;
		}
		ItemStack item;
		for(String s : itemsConfig.getConfigurationSection("items").getKeys(false)){
			// Each entry supplies a numeric material id, name, lore, data value and slot.
			item = new ItemStack(Material.getMaterial(itemsConfig.getInt("items." + s + ".id")));
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(itemsConfig.getString("items." + s + ".name"));
			meta.setLore(itemsConfig.getStringList("items." + s + ".lore"));
			item.setItemMeta(meta);
			// The data value is cast to byte before becoming durability, so only -128 to 127
			// survive unchanged; 200, for example, becomes -56.
			item.setDurability((byte) itemsConfig.getInt("items." + s + ".data"));
			// Finding an identical stack ends the whole method, so later entries, updateInventory
			// and the final setMaxHealth are skipped for this call.
			if(p.getInventory().contains(item)){
				return;
			}
			p.getInventory().setItem(itemsConfig.getInt("items." + s + ".slot"), item);
		}
		p.updateInventory();
		p.setMaxHealth(20.0);
	}
	
	/**
	 * Called by the repeating task. Both locks are checked independently, so with day and night
	 * both true the night value (16000) is applied last and wins.
	 */
	public void setTime(){
		World world = Bukkit.getWorld(getConfig().getString("MaroHub.location.world"));
		if (world == null) return;
		if(getConfig().getBoolean(lockOnDay)){
			world.setTime(4000L); // change TIME to whatever tick you want the time to be set to
		}
		if(getConfig().getBoolean(lockOnNight)){
			world.setTime(16000L); // change TIME to whatever tick you want the time to be set to
		}
		if(!getConfig().getBoolean(lockOnNight)){
			if (getConfig().getBoolean(lockOnDay)){
			}
		}
		if(getConfig().getBoolean(lockOnRain)){	
		}
	}
	
	/**
	 * Clear and rain are applied in that order, so if both flags are true the world ends up
	 * storming.
	 */
	public void setWeather() {
		World world = Bukkit.getWorld(getConfig().getString("MaroHub.location.world"));
		if (world == null) return;
		if(getConfig().getBoolean(lockOnClear)){
			world.setStorm(false);
		}
		if(getConfig().getBoolean(lockOnRain)){
			world.setStorm(true);
		}	
		if(!getConfig().getBoolean(lockOnRain)){
			if (getConfig().getBoolean(lockOnClear)){
			}
		}

	}
	
	/**
	 * Delegates to HubGadgetsListener's static removeCurrent for the player.
	 */
	public static void removeCurrent(Player p){
		HubGadgetsListener.removeCurrent(p);
		
	}

    /**
     * Returns the last segment of the server implementation's package name, e.g. a package
     * "org.bukkit.craftbukkit.abc" yields "abc".
     */
    public static String getServerVersion() {
        return Bukkit.getServer().getClass().getPackage().getName().substring(Bukkit.getServer().getClass().getPackage().getName().lastIndexOf('.') + 1);
    }
	
	/**
	 * Written by the async update check in onEnable and read through isOutdated; it stays false
	 * until that check has finished.
	 */
	private boolean outdated;

	/**
     * @return Returns true if the version is outdated
     */
    public boolean isOutdated(){
        return outdated;
    }

    /**
     * @return Returns the newest version from spigot
     */
    public String checkVersion(){
        // POSTs a form body and takes the first response line as the version. A response of 13
        // characters or fewer is returned as the version; a longer one, or any exception
        // (including a null line), falls back to the installed version.
        try{
            HttpURLConnection con = (HttpURLConnection) new URL("http://www.spigotmc.org/api/general.php").openConnection();
            con.setDoOutput(true);
            con.setRequestMethod("POST");
            OutputStream out = con.getOutputStream();
            out.write(("key=YOUR_API_KEY&resource=31681").getBytes("UTF-8"));
            out.close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String version = reader.readLine();
            reader.close();
            con.disconnect();
            if(version.length() <= 13){
                return version;
            }
        }catch(Exception ex){
          System.out.println("Failed to check for an update on spigot.");
        }
        return getVersion();
    }

    public String getVersion(){
        // The version string declared in the plugin's description file.
        return getDescription().getVersion();
    }

}
