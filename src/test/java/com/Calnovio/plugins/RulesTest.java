/*
 * Checks the rules the jobs rest on: update-check replies, cooldown and BungeeCord hub, rejected
 * arguments, how toggles save, permissions and particle range. Several tests edit config.yml with
 * setConfig between runs, relying on each Hub.run starting a new server that reads the saved file.
 * checkAgainst is also used by JobsTest.updateCheck.
 */
package com.Calnovio.plugins;

import static com.Calnovio.plugins.Hub.after;
import static com.Calnovio.plugins.Hub.has;
import static com.Calnovio.plugins.Hub.hasNot;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInfo;

/** The rules, branches and error paths the jobs rest on. */
class RulesTest {
	Hub hub;

	RulesTest(TestInfo info) throws Exception {
		hub = new Hub(info.getTestMethod().get().getName());
	}

	/** Starts the plugin with its update check answered by a local responder, through the proxy settings. */
	static String checkAgainst(Hub hub, String answer) throws Exception {
		// Port 0 lets the system pick a free port, which is read back below.
		HttpServer responder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A context on "/" matches every path, so whatever URL is requested gets this same body.
		responder.createContext("/", exchange -> {
			byte[] body = answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		responder.start();
		// Hub passes this port as the JVM's HTTP proxy, so the server's plain HTTP requests reach
		// the responder whatever host they name.
		hub.proxyPort = responder.getAddress().getPort();
		try {
			return hub.run("stop");
		} finally {
			// Stopping in finally frees the port even when the run fails an assertion.
			responder.stop(0);
		}
	}

	/**
	 * Loads, changes and saves config.yml on disk; call it only between runs, so the next server
	 * reads the new value.
	 */
	void setConfig(String path, Object value) throws Exception {
		File file = hub.dir.resolve("plugins/MaroHub/config.yml").toFile();
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		config.set(path, value);
		config.save(file);
	}

	@Test
	void updateCheckAnswers() throws Exception {
		String same = checkAgainst(hub, "1.0");
		has(same, "The latest version!");
		hasNot(same, "Failed to check", "A new version");
		// An answer that is not a version number still ends in the latest-version line.
		has(checkAgainst(hub, "this answer is far too long"), "The latest version!");
		// Going back to Hub's default proxy port sends the request away from the responder, so the
		// check fails.
		hub.proxyPort = 9;
		has(hub.run("stop"), "Failed to check for an update on spigot.", "The latest version!");
		setConfig("MaroHub.updater.enabled", false);
		// With the updater disabled, the check is skipped, and not even the current version is
		// printed.
		hasNot(hub.run("stop"), "Failed to check", "Current version");
	}

	@Test
	void hubCooldownDelayAndServer() throws Exception {
		// With a 2-second cooldown, no teleport happens in the 37 ticks, the teleport comes within
		// the next two, and the move in between does not cancel it because allowwalk is not off
		// here.
		String out = hub.set("Steve /marohub cooldown on", "Steve /marohub cooldown 2", "Steve move 2 64 2", "Steve /hub", "tick 37",
				"Steve move 3 64 3", "tick 2");
		has(after(out, "Steve /hub"), "[Steve] MaroHub> You will teleport in a few secs!");
		hasNot(after(out, "Steve /hub").substring(0, after(out, "Steve /hub").indexOf("> tick 2")), "teleported");
		has(after(out, "tick 2"), "[Steve] teleported to 0.50 64.00 0.50");
		// A delay of 0 teleports at once, with no notice of the wait.
		setConfig("MaroHub.cooldown.delay", 0);
		String now = hub.run("join Bob", "perm Bob MaroHub.teleport", "Bob move 4 64 4", "Bob /hub");
		has(after(now, "Bob /hub"), "[Bob] teleported to 0.50 64.00 0.50");
		hasNot(after(now, "Bob /hub"), "few secs");
		// With location.server set, /hub sends a BungeeCord Connect message instead of teleporting
		// locally.
		setConfig("MaroHub.location.server", "lobby");
		String away = hub.run("join Bob", "perm Bob MaroHub.teleport", "Bob move 4 64 4", "Bob /hub");
		has(after(away, "Bob /hub"), "[Bob] Teleport!", "[Bob] plugin message BungeeCord: Connect lobby");
		hasNot(after(away, "Bob /hub"), "teleported");
	}

	@Test
	void badValuesAndMissingArguments() throws Exception {
		// Slot 3 is given nothing in this test, so additem finds no held item; "fly" is not a
		// subcommand.
		String out = hub.set("Steve /marohub batgun maybe", "Steve /marohub batgun", "Steve /marohub cooldown soon",
				"Steve /marohub cooldown", "Steve /marohub locktime noon", "Steve /marohub weather", "Steve /marohub joinmessage",
				"Steve hold 3", "Steve /marohub additem Shop hub", "Steve /marohub delitem", "Steve /marohub msg", "Steve /marohub fly");
		has(out, "maybe Is not valid. Please use <on/off>", "/MaroHub batgun - <on/off>",
				"soon Is not valid. Please use <on/off/> or number", "/MaroHub cooldown - <delay>",
				"noon Is not valid. Please use <day/night/off>", "/MaroHub weather - <clear/rain/off>",
				"/MaroHub joinmessage <message>", "Please hold a item and type: /MaroHub additem - <name> <command>",
				"/MaroHub delitem - <name>", "/MaroHub msg - <msg>", "Unknown command. Type ''/MaroHub help'' for help.");
		// The rejected values leave the defaults in place and add no custom item.
		YamlConfiguration config = hub.yml("config.yml");
		assertTrue(config.getBoolean("MaroHub.gadgets.batgun"));
		assertTrue(config.getBoolean("MaroHub.time.day"));
		assertNull(hub.yml("items.yml").get("items.Shop"));
	}

	@Test
	void settingsAreSavedAtOnce() throws Exception {
		// Each case presets a key, types one command in a new run and expects the saved value to
		// flip, or to be 0 for numbers: "speed 0" turns speed.enable from true to false, and
		// "clock 0" turns a delay of 2 into 0.
		Object[][] cases = {{"speed on", "speed.enable", false}, {"speed off", "speed.enable", true}, {"speed 0", "speed.enable", true},
				{"doublejump on", "doublejump.enable", false}, {"doublejump off", "doublejump.enable", true},
				{"doublejump 0", "doublejump.enable", true}, {"weather off", "weather.rain", true}, {"launchpad 0", "launchpad.enable", true},
				{"clock 0", "items.clock.delay", 2}};
		for (Object[] c : cases) {
			setConfig("MaroHub." + c[1], c[2]);
			// Steve must join and be made operator again, because every run starts without
			// players.
			hub.run("join Steve", "op Steve", "Steve /marohub " + c[0]);
			Object saved = hub.yml("config.yml").get("MaroHub." + c[1]);
			assertEquals(c[2] instanceof Boolean ? !(Boolean) c[2] : 0, saved, c[0] + " saved");
		}
	}

	@Test
	void gadgetsChestWithOneGadgetOn() throws Exception {
		// The hub is set once, then every gadget except the ethereal pearl is turned off; the
		// chest is still handed out for one gadget.
		hub.set();
		for (String gadget : new String[] {"batgun", "blazebomb", "explodingchicken", "lovingpigs", "meowgun", "paintgun"}) {
			setConfig("MaroHub.gadgets." + gadget, false);
		}
		has(hub.run("join Bob", "Bob inv"), "[Bob] slot 6: CHEST x1 \"Gadgets\"");
		setConfig("MaroHub.gadgets.etherealpearl", false);
		setConfig("MaroHub.gadgets.paintgun", true);
		// With only the paint gun on, Bob, who holds MaroHub.gadgets, can still open the menu.
		has(hub.run("perm Bob MaroHub.gadgets", "join Bob", "Bob hold 6", "Bob use"), "[Bob] opens Choose a gadget");
	}

	@Test
	void gadgetsPassOverUnnamedItems() throws Exception {
		java.util.List<String> lines = new java.util.ArrayList<String>();
		for (String material : new String[] {"COAL", "STRING", "DIAMOND_HOE", "BLAZE_POWDER", "EGG", "PORK", "EYE_OF_ENDER"}) {
			lines.addAll(java.util.Arrays.asList("Steve give " + material, "Steve hold 1", "Steve use", "Steve drop"));
		}
		// Plain items of the gadget materials, without gadget names, must neither fire a gadget
		// nor make a listener throw, which Bukkit logs as "Could not pass event".
		hasNot(hub.set(lines.toArray(new String[0])), "Could not pass event", "spawned");
	}

	@Test
	void sethubNeedsOperator() throws Exception {
		// Bob holds MaroHub.admin and MaroHub.teleport but is not an operator, so /sethub saves
		// nothing and /hub reports that no hub is set.
		String out = hub.run("join Bob", "perm Bob MaroHub.admin", "perm Bob MaroHub.teleport", "Bob /sethub", "Bob /hub");
		hasNot(out, "Your hub has been set!");
		has(out, "[Bob] MaroHub> The hub has not been set yet!");
		assertNull(hub.yml("config.yml").get("MaroHub.location"));
	}

	@Test
	void permissionsOfItemsAndTrails() throws Exception {
		hub.set("Steve give STONE", "Steve hold 1", "Steve /marohub additem Shop hub");
		// Bob lacks MaroHub.customitems.Shop and all trail permissions, so the item neither
		// teleports him nor cancels the interaction, and the trail is refused without particles.
		String out = hub.run("join Bob", "perm Bob MaroHub.teleport", "Bob move 4 64 4", "Bob hold 1", "Bob use", "Bob hold 0", "Bob use",
				"Bob click 29", "Bob move 5 64 5");
		hasNot(after(out, "Bob hold 1"), "teleported", "cancelled PlayerInteractEvent\n> Bob hold 0");
		has(after(out, "Bob click 29"), "[Bob] You dont have permission for that trail!");
		hasNot(after(out, "Bob click 29"), "particle");
	}

	@Test
	void gadgetSwapReplacesTheLast() throws Exception {
		// Picking the Bat Gun while the Paint Gun is equipped unequips it first, and slot 7 then
		// holds the Bat Gun, with no DIAMOND_HOE left in the inventory.
		String out = hub.set("Steve hold 6", "Steve use", "Steve click 2", "Steve use", "Steve click 5", "Steve inv");
		has(after(out, "Steve click 5"), "MaroHub> You unequipped Paint Gun", "MaroHub> You equipped Bat Gun", "slot 7: COAL:65");
		hasNot(after(out, "Steve inv"), "DIAMOND_HOE");
	}

	@Test
	void clockSpamBypassAndStacker() throws Exception {
		// The second clock use comes at once and is refused as spam; Carl, who lacks
		// MaroHub.bypassclock, stays hidden, and the stacker is refused while the clock is on.
		String out = hub.set("join Bob", "perm Bob MaroHub.bypassclock", "join Carl", "Steve hold 4", "Steve use", "Steve use",
				"Steve status", "Steve hold 2", "Steve use");
		has(out, "[Steve] MaroHub> Dont spam the clock!", "[Steve] hidden [Carl]",
				"[Steve] You turned you Magic Clock on.. so you can't play stacker.");
		hasNot(out, "stacking on");
	}

	@Test
	void particlesReachOnlyPlayersInRange() throws Exception {
		// The launch pad sends particles through ParticleEffect.display with a range, so Bob,
		// about two blocks away, sees them and Carl, about 36 blocks away, does not.
		String out = hub.set("join Bob", "Bob move 5 64 0", "join Carl", "Carl move 40 64 0", "block 3 64 0 STONE_PLATE",
				"Steve move 3.5 64 0.5");
		has(after(out, "Steve move 3.5 64 0.5"), "[Steve] particle PORTAL x100", "[Bob] particle PORTAL x100");
		hasNot(after(out, "Steve move 3.5 64 0.5"), "[Carl] particle");
	}
}
