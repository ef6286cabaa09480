package com.Calnovio.plugins;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Starts the stand-in server on the plugin the way the README does, in a scratch folder of the
 * test's own under target/, types the given console lines and gives back what it printed.
 */
final class Hub {
	/** The lines that set the hub at the spawn, typed by an operator. */
	static final String[] SET = {"join Steve", "op Steve", "Steve /sethub"};

	final Path dir;
	int proxyPort = 9;
	/** Plugin jars or classes folders loaded after MaroHub's. */
	final List<String> plugins = new ArrayList<String>();

	Hub(String name) throws IOException {
		dir = new File("scratch", name).toPath().toAbsolutePath();
		if (Files.exists(dir)) {
			try (Stream<Path> files = Files.walk(dir)) {
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		Files.createDirectories(dir);
	}

	static String jar(Class<?> type) throws Exception {
		return new File(type.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
	}

	String run(String... lines) throws Exception {
		List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
				"-Dhttp.proxyHost=127.0.0.1", "-Dhttp.proxyPort=" + proxyPort, "-jar", jar(Bukkit.class), jar(MaroHub.class)));
		command.addAll(plugins);
		Process server = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
		try (OutputStream in = server.getOutputStream()) {
			in.write(String.join("\n", lines).concat("\n").getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			// the server has ended already; its output tells why
		}
		byte[] out = readAll(server);
		assertTrue(server.waitFor(60, TimeUnit.SECONDS), "server did not stop");
		return new String(out, StandardCharsets.UTF_8);
	}

	private static byte[] readAll(Process server) throws IOException {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = server.getInputStream().read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	/** Runs the hub set by an operator, then the given lines. */
	String set(String... lines) throws Exception {
		String[] all = Arrays.copyOf(SET, SET.length + lines.length);
		System.arraycopy(lines, 0, all, SET.length, lines.length);
		return run(all);
	}

	YamlConfiguration yml(String name) {
		return YamlConfiguration.loadConfiguration(dir.resolve("plugins/MaroHub/" + name).toFile());
	}

	static void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out.contains(part), "missing \"" + part + "\" in:\n" + out);
		}
	}

	static void hasNot(String out, String... parts) {
		for (String part : parts) {
			assertFalse(out.contains(part), "unexpected \"" + part + "\" in:\n" + out);
		}
	}

	/** The output from the echo of that console line on. */
	static String after(String out, String line) {
		int at = out.lastIndexOf("> " + line + "\n");
		assertTrue(at >= 0, "no line \"" + line + "\" in:\n" + out);
		return out.substring(at);
	}
}
