/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.MemorySection;

public abstract class FileConfiguration extends MemorySection {
    private FileConfigurationOptions options;

    public FileConfigurationOptions options() {
        if (options == null) {
            options = new FileConfigurationOptions();
        }
        return options;
    }

    public abstract String saveToString();

    public abstract void loadFromString(String contents) throws IOException;

    /** Writes this configuration, and the defaults too when copyDefaults is on. */
    public void save(File file) throws IOException {
        if (file.getAbsoluteFile().getParentFile() != null) {
            file.getAbsoluteFile().getParentFile().mkdirs();
        }
        // Copies missing defaults into this configuration's own values, which stay set after
        // saving; Bukkit adds them only while dumping.
        if (defaults != null && options().copyDefaults()) {
            for (String key : defaults.getKeys(true)) {
                if (!isSet(key) && !(defaults.get(key) instanceof MemorySection)) {
                    set(key, defaults.get(key));
                }
            }
        }
        try (Writer writer = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
            writer.write(saveToString());
        }
    }
}
