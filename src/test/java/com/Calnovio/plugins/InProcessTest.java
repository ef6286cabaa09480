/*
 * Runs the plugin inside the test JVM on a StandInServer, not as a separate process, so the tests
 * can read static state directly. One test checks that stopping the server clears MaroHub.plugin;
 * the other loads an in-memory YAML into IConfig and checks the colour codes and missing paths.
 */
package com.Calnovio.plugins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import com.Calnovio.plugins.Utils.IConfig;

import org.bukkit.craftbukkit.v1_8_R3.StandInServer;
import org.junit.jupiter.api.Test;

/** What the server itself reaches without the console. */
class InProcessTest {

	/** The stand-in server in this JVM, in target/, with the update check off. */
	static StandInServer start() throws Exception {
		// The Hub constructor wipes and recreates this folder, and "scratch/../plugins/MaroHub"
		// resolves to plugins/MaroHub under the working directory, so the config written next
		// starts in an empty folder.
		new Hub("../plugins/MaroHub");
		File config = new File("plugins/MaroHub/config.yml");
		Files.write(config.toPath(), "MaroHub:\n  updater:\n    enabled: false\n".getBytes(StandardCharsets.UTF_8));
		StandInServer server = new StandInServer();
		server.start(Hub.jar(MaroHub.class));
		return server;
	}

	@Test
	void disable() throws Exception {
		StandInServer server = start();
		Arrays.stream(Hub.SET).forEach(server::handle);
		assertNotNull(MaroHub.plugin);
		server.stop();
		assertNull(MaroHub.plugin);
	}

	@Test
	void itemTextsTranslateColourCodes() {
		IConfig.load(new ByteArrayInputStream("Name: '&aHi &lthere'\nLore: ['&bOne', 'two & three']\n".getBytes(StandardCharsets.UTF_8)));
		assertEquals("\u00a7aHi \u00a7lthere", IConfig.get("Name"));
		assertEquals(Arrays.asList("\u00a7bOne", "two & three"), IConfig.getList("Lore"));
		// A missing path gives null from get but an empty list from getList, because getList
		// builds its own list.
		assertNull(IConfig.get("Missing"));
		assertTrue(IConfig.getList("Missing").isEmpty());
	}
}
