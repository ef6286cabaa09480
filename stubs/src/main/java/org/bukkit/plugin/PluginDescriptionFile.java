/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** The contents of a plugin's plugin.yml. */
public final class PluginDescriptionFile {
    private final String name;
    private final String main;
    private final String version;
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<String, Map<String, Object>>();

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) throws InvalidDescriptionException {
        Map<?, ?> map;
        try {
            map = (Map<?, ?>) new Yaml().load(stream);
        } catch (RuntimeException e) {
            throw new InvalidDescriptionException(e, "plugin.yml is not a YAML map");
        }
        if (map == null || map.get("name") == null || map.get("main") == null || map.get("version") == null) {
            throw new InvalidDescriptionException("plugin.yml needs name, main and version");
        }
        // Unlike Bukkit, the name's characters go unchecked and spaces are not turned into
        // underscores.
        name = map.get("name").toString();
        main = map.get("main").toString();
        version = map.get("version").toString();
        Object cmds = map.get("commands");
        // Bukkit throws for a non-map commands section or non-null command entry; this stub skips
        // or empties them.
        if (cmds instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) cmds).entrySet()) {
                Object value = entry.getValue();
                commands.put(entry.getKey().toString(), value instanceof Map ? (Map<String, Object>) value
                        : Collections.<String, Object>emptyMap());
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }

    public String getVersion() {
        return version;
    }

    public Map<String, Map<String, Object>> getCommands() {
        return commands;
    }
}
