/*
 * Each job is driven through one console session per Hub.run call, each on a fresh server process,
 * and the tests check the echoed output and the YAML files saved under the test's folder. Each
 * test builds a Hub named after its method, so the folder is wiped when the test starts, and files
 * saved by one run are read by the next run in the same test. gadget builds the shared gadget
 * script: set the hub, place a second player, equip by menu slot and use. Many checks pass through
 * Hub.after so that only the output from a given console line on is searched, because the same
 * text can appear earlier.
 */
package com.Calnovio.plugins;

import static com.Calnovio.plugins.Hub.after;
import static com.Calnovio.plugins.Hub.has;
import static com.Calnovio.plugins.Hub.hasNot;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInfo;

/** One short test for each job the plugin offers, typed on the stand-in server's console. */
class JobsTest {
	/** Opens the gadgets menu, picks the gadget in that menu slot and right-clicks with it. */
	static final String[] EQUIP_AND_USE = {"Steve hold 6", "Steve use", "Steve click %d", "Steve hold 7", "Steve use"};

	/**
	 * JUnit creates a new instance for each test method by default, so this field and its folder
	 * belong to a single test.
	 */
	Hub hub;

	/**
	 * Naming the folder after the running method keeps each test's files apart and makes a rerun
	 * start empty.
	 */
	JobsTest(TestInfo info) throws Exception {
		hub = new Hub(info.getTestMethod().get().getName());
	}

	/** Sets the hub, puts Bob ten blocks ahead of Steve, and has Steve pick and use a gadget. */
	static String[] gadget(int slot, String... more) {
		// The lines are copied into an ArrayList because Arrays.asList gives a fixed-size list and
		// lines are appended below.
		java.util.List<String> lines = new java.util.ArrayList<String>(java.util.Arrays.asList(Hub.SET));
		lines.add("join Bob");
		// Bob stands ahead of Steve, giving gadgets that hit players a target, such as the paint
		// gun in paintGun.
		lines.add("Bob move 0.5 64 10");
		for (String line : EQUIP_AND_USE) {
			// Only "Steve click %d" has a placeholder, and format leaves the other lines as they
			// are, so slot 5 adds "Steve click 5".
			lines.add(String.format(line, slot));
		}
		// The extra lines run after the first use in the same session; they are usually a tick
		// wait, turning the gadget off and one more use.
		lines.addAll(java.util.Arrays.asList(more));
		return lines.toArray(new String[0]);
	}

	@Test
	void enable() throws Exception {
		String first = hub.run("stop");
		has(first, "Enabling MaroHub v1.0", "[MaroHub] Please set the Hub with /sethub");
		assertTrue(hub.yml("messages.yml").isSet("noHub"));
		assertTrue(hub.yml("config.yml").getBoolean("MaroHub.updater.enabled"));
		// The hub is set in this second run, and the third run in the same folder reads the saved
		// location, so the prompt is gone and Bob gets the clock in slot 4.
		hub.run(Hub.SET);
		String second = hub.run("join Bob", "Bob inv");
		hasNot(second, "Please set the Hub");
		has(second, "[Bob] Welcome to our server!", "[Bob] slot 4: WATCH x1 \"Magic Clock\"");
	}

	@Test
	void updateCheck() throws Exception {
		// The responder answers "1.1", which is newer than the current 1.0, so the plugin reports
		// an update.
		has(RulesTest.checkAgainst(hub, "1.1"), "Current version: 1.0", "A new version is available!");
	}

	@Test
	void sethub() throws Exception {
		// Steve's second /sethub at 3 64 4 replaces the spot saved by the one in SET, and the
		// teleport on join uses the new spot.
		String out = hub.set("Steve move 3 64 4", "Steve /sethub", "join Bob");
		has(out, "[Steve] [MaroHub] Your hub has been set!", "[Bob] teleported to 3.00 64.00 4.00");
		// The count of matches is the number of split pieces minus one, so exactly one welcome
		// shows that the join was handled once.
		assertEquals(1, out.split("\\[Bob\\] Welcome to our server!").length - 1, "join handled once:\n" + out);
		YamlConfiguration config = hub.yml("config.yml");
		assertEquals("world", config.getString("MaroHub.location.world"));
		assertEquals(3.0, config.getDouble("MaroHub.location.x"));
		assertTrue(config.getBoolean("MaroHub.doublejump.enable"));
	}

	@Test
	void hubCommand() throws Exception {
		String out = hub.set("join Bob", "Bob /hub", "Steve move 9 64 9", "Steve /hub", "Steve inv");
		// Bob is neither an operator nor given MaroHub.teleport, so /hub leaves him where he is,
		// while Steve is moved and gets the join items back.
		hasNot(after(out, "Bob /hub"), "[Bob] teleported");
		has(after(out, "Steve /hub"), "[Steve] teleported to 0.50 64.00 0.50", "[Steve] slot 0: NETHER_STAR x1 \"Trails\"");
		// This is a new run in the same folder: Carl holds only MaroHub.teleport, and that is
		// enough for /hub.
		has(hub.run("join Carl", "perm Carl MaroHub.teleport", "Carl /hub"), "[Carl] teleported to 0.50 64.00 0.50");
	}

	@Test
	void walkCancelsPendingHub() throws Exception {
		// Cooldown on and allowwalk off make /hub wait, and any move during the wait cancels it.
		// The default cooldown is 3 seconds, the value shown on settings page 1, which is 60
		// ticks, so after "tick 70" the second /hub has already teleported and the later move has
		// nothing to cancel.
		String out = hub.set("Steve /marohub cooldown on", "Steve /marohub allowwalk off", "Steve /hub", "Steve move 2 64 2", "tick 80",
				"Steve /hub", "tick 70", "Steve move 3 64 3");
		// walked ends just before the second /hub, so after(walked, ...) finds the first /hub and
		// shows that it never teleported.
		String walked = out.substring(0, out.lastIndexOf("> Steve /hub"));
		has(walked, "The teleport has been canceled! because you moved!");
		hasNot(after(walked, "Steve /hub"), "[Steve] teleported");
		has(after(out, "Steve /hub"), "[Steve] teleported to 0.50 64.00 0.50");
		hasNot(after(out, "Steve /hub"), "canceled");
	}

	@Test
	void settingsPages() throws Exception {
		// Steve, an operator, walks all five settings pages, each of which shows the values listed
		// in the assertion.
		String out = hub.set("Steve /marohub", "Steve /marohub 2", "Steve /marohub 3", "Steve /marohub 4", "Steve /marohub 5", "join Bob",
				"Bob /marohub 2");
		has(out, "Page: 1/5", "Cooldown time: 3", "Page: 2/5", "Magic Clock: true", "Page: 3/5", "Hub Stacker: true", "Page: 4/5",
				"Hub pvp allow: false", "Page: 5/5", "Item Drop: false");
		// Bob is not an operator, so a page number from him gets the unknown-command reply instead
		// of a page.
		has(after(out, "Bob /marohub 2"), "[Bob] Unknown command. Type ''/MaroHub help'' for help.");
		hasNot(after(out, "Bob /marohub 2"), "Page: 2/5");
	}

	@Test
	void help() throws Exception {
		// Help has six pages; page 4 is checked to show that the page argument is read.
		has(hub.set("Steve /marohub help", "Steve /marohub help 4"), "MaroHub Help, Page: 1/6", "/MaroHub cooldown - <seconds>",
				"MaroHub Help, Page: 4/6", "/MaroHub batgun - <on/off>");
	}

	@Test
	void settingsSubcommands() throws Exception {
		// Every subcommand is typed once in a single session, and the saved config.yml is then
		// checked key by key.
		String[] commands = {"allowwalk off", "batgun off", "blazebomb off", "explodingchicken off", "clock 5", "cooldown 4",
				"doublejump 2", "hunger on", "drop on", "joinitems off", "joinmessage hi %player%", "launchpad 6",
				"leavemessage bye", "locktime night", "lovingpigs off", "meowgun off", "motd hey", "onjoin off",
				"paintgun off", "pvp on", "speed 2", "stacker off", "trail off", "weather rain"};
		String[] lines = new String[commands.length];
		for (int i = 0; i < commands.length; i++) {
			lines[i] = "Steve /marohub " + commands[i];
		}
		// No argument here may be rejected with either of the plugin's error replies.
		hasNot(hub.set(lines), "Error!", "Is not valid");
		YamlConfiguration config = hub.yml("config.yml");
		// Several commands map to keys with other names: "joinitems off" clears items.enable,
		// "onjoin off" clears teleportonjoin, "locktime night" clears time.day, and "weather rain"
		// clears weather.clear.
		String[] off = {"cooldown.allowwalk", "gadgets.batgun", "gadgets.blazebomb", "gadgets.explodingchicken", "items.enable",
				"time.day", "gadgets.lovingpigs", "gadgets.meowgun", "teleportonjoin", "gadgets.paintgun", "stacker.enable",
				"trail.enable", "weather.clear"};
		for (String key : off) {
			assertFalse(config.getBoolean("MaroHub." + key), key);
		}
		String[] on = {"hunger.enable", "items.drop", "time.night", "pvp.enable", "weather.rain"};
		for (String key : on) {
			assertTrue(config.getBoolean("MaroHub." + key), key);
		}
		assertEquals(5, config.getInt("MaroHub.items.clock.delay"));
		assertEquals(4, config.getInt("MaroHub.cooldown.delay"));
		assertEquals(2, config.getInt("MaroHub.doublejump.force"));
		assertEquals(6, config.getInt("MaroHub.launchpad.force"));
		assertEquals(2, config.getInt("MaroHub.speed.force"));
		// As saved, joinmessage and leavemessage end with a space after the last word, while motd
		// starts with one.
		assertEquals("hi %player% ", config.getString("MaroHub.messages.joinMessage"));
		assertEquals("bye ", config.getString("MaroHub.messages.leaveMessage"));
		assertEquals(" hey", config.getString("MaroHub.messages.motd"));
	}

	@Test
	void broadcast() throws Exception {
		// The broadcast reaches every online player, the sender included, with the MaroHub> prefix
		// and without the "&c" code in the text.
		String out = hub.set("join Bob", "Steve /marohub msg &cHello to all");
		has(out, "[Steve] MaroHub> Hello to all", "[Bob] MaroHub> Hello to all");
	}

	@Test
	void addCustomItem() throws Exception {
		hub.set("Steve give STONE", "Steve hold 1", "Steve /marohub additem Shop hub");
		YamlConfiguration items = hub.yml("items.yml");
		// The item's permission is built from its name as MaroHub.customitems.<name>.
		assertEquals(1, items.getInt("items.Shop.id"));
		assertEquals("MaroHub.customitems.Shop", items.getString("items.Shop.permission"));
		// Bob holds the item's permission, so he gets it on join; MaroHub.teleport lets the item's
		// "hub" command move him.
		String out = hub.run("join Bob", "perm Bob MaroHub.customitems.Shop", "perm Bob MaroHub.teleport", "Bob inv", "Bob move 4 64 4",
				"Bob hold 1", "Bob use");
		has(out, "[Bob] slot 1: STONE x1 \"Shop\"");
		// Using the item runs its command and cancels the interaction; permissionsOfItemsAndTrails
		// checks the case without the permission.
		has(after(out, "Bob use"), "[Bob] teleported to 0.50 64.00 0.50", "[Bob] cancelled PlayerInteractEvent");
	}

	@Test
	void deleteCustomItem() throws Exception {
		// delitem removes the whole items.Shop node, so no later join hands the item out.
		hub.set("Steve give STONE", "Steve hold 1", "Steve /marohub additem Shop hub", "Steve /marohub delitem Shop");
		assertNull(hub.yml("items.yml").get("items.Shop"));
		hasNot(hub.run("join Bob", "Bob inv"), "Shop");
	}

	@Test
	void join() throws Exception {
		// Moving the hub to 5 64 5 and setting the join texts here checks that the next run reads
		// all of them from disk.
		hub.set("Steve move 5 64 5", "Steve /sethub", "Steve /marohub joinmessage on", "Steve /marohub joinmessage &a%player% is here",
				"Steve /marohub motd &bWelcome home");
		String out = hub.run("join Bob", "Bob inv");
		// The double space after "[Bob]" comes from the leading space the motd is saved with.
		has(out, "[Bob]  Welcome home", "[Bob] teleported to 5.00 64.00 5.00", "[Bob] Bob is here", "[Bob] slot 6: CHEST x1 \"Gadgets\"");
		// Steve rejoins as operator in a new process, because each run starts without players.
		hub.run("join Steve", "op Steve", "Steve /marohub joinmessage off", "Steve /marohub joinitems off");
		// With the join message and join items off, Carl sees neither the custom line, the default
		// joined line, nor any slot.
		hasNot(hub.run("join Carl", "Carl inv"), "Carl is here", "Carl joined the game", "[Carl] slot");
	}

	@Test
	void quitAndKick() throws Exception {
		// The same leave message is used both when a player quits and when a player is kicked.
		String out = hub.set("Steve /marohub leavemessage on", "Steve /marohub leavemessage %player% has left", "join Bob", "join Carl",
				"Bob quit", "Carl kick");
		has(out, "[Steve] Bob has left", "[Carl] kicked: Kicked by an operator.", "[Steve] Carl has left");
		// With the leave message turned off, neither the custom line nor the default left line
		// appears.
		String off = hub.run("join Steve", "op Steve", "Steve /marohub leavemessage off", "join Bob", "Bob quit");
		hasNot(off, "Bob has left", "Bob left the game");
	}

	@Test
	void timeAndWeatherLock() throws Exception {
		// The default locks keep the weather clear despite "rain" and hold the time at the values
		// asserted; after locktime night and weather rain, 50 ticks later the world reads time
		// 16000 with a storm.
		String out = hub.set("rain", "world", "tick 100", "world", "Steve /marohub locktime night", "Steve /marohub weather rain", "tick 50",
				"world");
		has(out, "world world: time 0, storm false", "world world: time 4000, storm false", "world world: time 16000, storm true");
	}

	@Test
	void magicClock() throws Exception {
		// The first use of the clock in slot 4 hides Bob; after 40 ticks the clock can be used
		// again, and the second use shows him.
		String out = hub.set("join Bob", "Steve hold 4", "Steve use", "tick 40", "Steve use");
		has(after(out, "Steve hold 4"), "[Steve] hides Bob", "[Steve] MaroHub> All players are now invisible!");
		has(after(out, "tick 40"), "[Steve] MaroHub> You can use the clock now.", "[Steve] MaroHub> All players are now visible!",
				"[Steve] shows Bob");
	}

	@Test
	void stacker() throws Exception {
		// Both players turn stacking on, and Steve's first right-click on Bob makes Bob ride him.
		// The second right-click shoots his passengers, so status lists none, and Steve's plain
		// use turns stacking off and swaps the item to the grey dye.
		String out = hub.set("join Bob", "perm Bob MaroHub.stacker", "Steve hold 2", "Steve use", "Bob hold 2", "Bob use",
				"Steve useon Bob", "Steve useon Bob", "Steve status", "Steve useon Bob", "Steve use", "Steve inv", "perm Carl MaroHub.stacker",
				"join Carl", "Carl inv");
		has(out, "[Steve] MaroHub> You turned stacking on!", "[Bob] rides [Steve]", "[Steve] MaroHub> You shoot your passengers!",
				"[Bob] leaves [Steve]", "[Steve] MaroHub> You turned stacking off!", "[Steve] slot 2: INK_SACK:8 x1 \"Stacker: off\"");
		has(after(out, "Steve status"), "[Steve] passenger none");
		// Carl already holds MaroHub.stacker when he joins, and he must get exactly one dye,
		// counted as split pieces minus one.
		assertEquals(1, after(out, "Carl inv").split("INK_SACK").length - 1, "one stacker dye on join:\n" + out);
	}

	@Test
	void trails() throws Exception {
		// Click -999 is outside the window and 82 is past the menu, so both are only cancelled;
		// click 29 picks a trail and closes the menu, and the next move shows FLAME particles.
		String out = hub.set("Steve give BLAZE_ROD", "Steve hold 0", "Steve use", "Steve click -999", "Steve click 82", "Steve click 29",
				"Steve move 2 64 2");
		// Matching the exact joined text shows that neither of the first two clicks closes the
		// menu.
		has(out, "[Steve] opens Choose a trail", "> Steve click -999\n[Steve] cancelled InventoryClickEvent\n> Steve click 82\n"
				+ "[Steve] cancelled InventoryClickEvent\n> Steve click 29\n[Steve] closes Choose a trail");
		has(after(out, "Steve move 2 64 2"), "[Steve] particle FLAME x12");
	}

	@Test
	void gadgetsMenu() throws Exception {
		// Click 5 equips the Bat Gun, which takes gadget slot 7 as COAL:65.
		String out = hub.set("Steve hold 6", "Steve use", "Steve inv", "Steve click -999", "Steve click 60", "Steve click 5", "Steve inv");
		has(out, "[Steve] opens Choose a gadget", "> Steve click -999\n[Steve] cancelled InventoryClickEvent\n> Steve click 60\n"
				+ "[Steve] cancelled InventoryClickEvent\n> Steve click 5\n[Steve] closes Choose a gadget",
				"[Steve] open slot 5: COAL x1 \"Activate Bat Gun\" lore [Shoots a swarm of bats.]", "[Steve] MaroHub> You equipped Bat Gun", "[Steve] slot 7: COAL:65 x1 \"Bat Gun\"");
	}

	@Test
	void batGun() throws Exception {
		String out = hub.run(gadget(5, "tick 20", "Steve /marohub batgun off", "Steve use"));
		// Nine bats spawn, and all nine are removed within the 20 ticks; after "batgun off" a
		// further use spawns none.
		assertEquals(9, out.split("spawned BAT").length - 1, out);
		assertEquals(9, out.split("removed BAT").length - 1, out);
		hasNot(after(out, "Steve /marohub batgun off"), "spawned BAT");
	}

	@Test
	void explodingChicken() throws Exception {
		// The chicken is removed after the 35 ticks, with the lava particles and the explosion
		// sound; once the gadget is off, a use spawns no chicken.
		String out = hub.run(gadget(3, "tick 35", "Steve /marohub explodingchicken off", "Steve use"));
		has(out, "spawned CHICKEN", "removed CHICKEN", "[Steve] particle LAVA_POP x50", "[Steve] sound EXPLODE");
		hasNot(after(out, "Steve /marohub explodingchicken off"), "spawned CHICKEN");
	}

	@Test
	void etherealPearl() throws Exception {
		// Steve rides the pearl while its teleport is cancelled; after 20 ticks his status no
		// longer shows the spawn point.
		String out = hub.run(gadget(4, "tick 20", "Steve status", "Steve /marohub etherealpearl off", "Steve use"));
		has(out, "spawned ENDER_PEARL", "[Steve] rides ENDER_PEARL", "[Steve] cancelled PlayerTeleportEvent", "[Steve] sound PISTON_EXTEND",
				"spawned FIREWORK", "[Steve] leaves ENDER_PEARL", "removed ENDER_PEARL");
		hasNot(after(out, "Steve status"), "location 0.50 64.00 0.50");
	}

	@Test
	void lovingPigs() throws Exception {
		// The pig spawns with hearts and its sound and is removed within 15 ticks; once the gadget
		// is off, a use spawns no pig.
		String out = hub.run(gadget(7, "tick 15", "Steve /marohub lovingpigs off", "Steve use"));
		has(out, "spawned PIG", "removed PIG", "[Steve] particle HEART x100", "[Steve] sound PIG_IDLE");
		hasNot(after(out, "Steve /marohub lovingpigs off"), "spawned PIG");
	}

	@Test
	void meowGun() throws Exception {
		// Of the uses before Steve dies, exactly two make the cat sound, no use teleports him, and
		// after he dies the next use still spawns a pearl.
		String out = hub.run(gadget(1, "tick 20", "Steve use", "tick 20", "Steve use", "Steve die", "tick 2", "Steve use"));
		has(out, "spawned ENDER_PEARL", "[Steve] sound CAT_MEOW", "[Steve] particle MAGIC_CRIT x200", "removed ENDER_PEARL");
		hasNot(out, "[Steve] teleported to");
		assertEquals(2, out.split("sound CAT_MEOW").length - 1, "a landed pearl allows the next shot:\n" + out);
		has(after(out, "Steve die"), "spawned ENDER_PEARL");
	}

	@Test
	void paintGun() throws Exception {
		// The snowball colours Bob's helmet and turns blocks to stained clay; 40 ticks later the
		// block lines show STONE again and no stained clay.
		String out = hub.run(gadget(2, "tick 20", "Bob inv", "tick 40", "Steve /marohub paintgun off", "Steve use"));
		has(out, "spawned SNOWBALL", "[Steve] sound ITEM_PICKUP", "[Bob] helmet: LEATHER_HELMET x1  colour", "STAINED_CLAY",
				"removed SNOWBALL");
		has(after(out, "tick 40"), "block ", "STONE");
		hasNot(after(out, "tick 40"), "STAINED_CLAY");
		hasNot(after(out, "Steve /marohub paintgun off"), "spawned SNOWBALL");
	}

	@Test
	void blazeBomb() throws Exception {
		// The TNT launches Steve and shows the explosion effect, but the explosion is cancelled,
		// so no block line appears anywhere.
		String out = hub.run(gadget(6, "tick 40", "Steve /marohub blazebomb off", "Steve use"));
		has(out, "spawned PRIMED_TNT", "[Steve] velocity", "[Steve] sees EXPLOSION_HUGE", "explodes (cancelled)", "removed PRIMED_TNT");
		hasNot(out, "block ");
		hasNot(after(out, "Steve /marohub blazebomb off"), "spawned PRIMED_TNT");
	}

	@Test
	void doubleJump() throws Exception {
		// The flight attempt is cancelled: flight is switched off and Steve is launched 1 up and 3
		// along z with a one-effect firework. The later fall damage is cancelled with hearts and
		// the pig sound.
		String out = hub.set("Steve move 1 64 1 0 0", "Steve fly", "tick 3", "Steve damage FALL 5", "Steve sneak");
		has(out, "[Steve] allow flight true");
		has(after(out, "Steve fly"), "[Steve] allow flight false", "[Steve] velocity -0.00 1.00 3.00", "spawned FIREWORK",
				"[Steve] cancelled PlayerToggleFlightEvent", "FIREWORK #2 bursts with 1 effect(s)");
		has(after(out, "Steve damage FALL 5"), "[Steve] cancelled EntityDamageEvent FALL", "[Steve] particle HEART x5",
				"[Steve] sound PIG_IDLE");
	}

	@Test
	void launchPad() throws Exception {
		// The pressure plate at 3 64 0 is under both 3.5 64 0.5 and 3.5 64 0.7, so the second step
		// lands on the same plate after launchpad is turned off and gives no push or particles.
		String out = hub.set("block 3 64 0 STONE_PLATE", "Steve move 3.5 64 0.5", "Steve /marohub launchpad off",
				"Steve move 3.5 64 0.7");
		has(after(out, "Steve move 3.5 64 0.5"), "[Steve] velocity -0.00 0.20 2.00", "[Steve] sound ENDERDRAGON_WINGS",
				"[Steve] particle PORTAL x100");
		hasNot(after(out, "Steve move 3.5 64 0.7"), "velocity", "PORTAL");
	}

	@Test
	void speed() throws Exception {
		// Set with "speed 3", the effect shows as SPEED 2, one lower than the value typed, along
		// with JUMP 1.
		String out = hub.set("Steve /marohub speed on", "Steve /marohub speed 3", "Steve move 2 64 2", "Steve status");
		has(after(out, "Steve move 2 64 2"), "[Steve] effect SPEED 2", "[Steve] effect JUMP 1", "[Steve] effects [SPEED 2, JUMP 1]");
	}

	@Test
	void hubProtection() throws Exception {
		// Bob is at y 10 when he takes void damage, so the void hit sends him back to the spawn
		// with a warning; each other damage, build, drop or inventory event is cancelled until pvp
		// is turned on.
		String out = hub.set("join Bob", "Bob hunger", "Bob move 0 10 0", "Bob damage VOID 4", "Bob damage ENTITY_EXPLOSION 4",
				"Steve hit Bob", "Bob break 0 63 0", "Bob place 0 64 0 STONE", "Bob give STONE", "Bob hold 1", "Bob drop", "Bob click 0",
				"Steve /marohub pvp on", "Steve hit Bob");
		has(out, "[Bob] cancelled FoodLevelChangeEvent", "[Bob] MaroHub> Don't try to kill yourself", "[Bob] cancelled EntityDamageEvent VOID",
				"[Bob] cancelled EntityDamageEvent ENTITY_EXPLOSION", "[Bob] cancelled EntityDamageByEntityEvent ENTITY_ATTACK",
				"[Bob] MaroHub> You can't build in the hub!", "[Bob] cancelled BlockBreakEvent", "[Bob] cancelled BlockPlaceEvent",
				"[Bob] MaroHub> You can't drop items in the hub!", "[Bob] cancelled PlayerDropItemEvent", "[Bob] cancelled InventoryClickEvent");
		has(after(out, "Bob damage VOID 4"), "[Bob] teleported to 0.50 64.00 0.50");
		has(after(out, "Steve /marohub pvp on"), "[Bob] takes 1.0 ENTITY_ATTACK damage");
		// The break is cancelled, so the block at 0 63 0 never becomes AIR.
		hasNot(out, "block 0 63 0 AIR");
	}

	@Test
	void vaultGroup() throws Exception {
		// GroupCaller runs as a second plugin, and its console command calls
		// MaroHub.addPlayerGroup, whose result appears in the Vault output.
		hub.plugins.add(Hub.jar(caller.GroupCaller.class));
		has(hub.run("console addgroup Steve vip"), "[Vault] Steve groups in world: [vip]");
	}
}
