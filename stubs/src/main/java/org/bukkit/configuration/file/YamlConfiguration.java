/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit.configuration.file;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        options.setAllowUnicode(true);
        String dump = new Yaml(options).dump(toMap());
        return dump.equals("{}\n") ? "" : dump;
    }

    @Override
    public void loadFromString(String contents) throws IOException {
        Object root = new Yaml().load(contents);
        map.clear();
        if (root instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) root).entrySet()) {
                set(String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (root != null) {
            // Throws IOException here; Bukkit's loadFromString throws
            // InvalidConfigurationException for a top level that is not a map.
            throw new IOException("Top level is not a Map.");
        }
    }

    /** Loads the file; a missing or unreadable file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.isFile()) {
            try {
                config.loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (Exception e) {
                // Prints the failure to standard output here, where Bukkit logs it through the
                // server's logger.
                System.out.println("Cannot load " + file + ": " + e);
            }
        }
        return config;
    }

    @Deprecated
    public static YamlConfiguration loadConfiguration(InputStream stream) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0;) {
                bytes.write(buffer, 0, n);
            }
            config.loadFromString(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            System.out.println("Cannot load configuration from stream: " + e);
        }
        return config;
    }
}
