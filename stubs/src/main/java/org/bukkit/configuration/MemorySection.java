/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A tree of values addressed by dotted paths; a missing value falls back to the defaults tree. */
public class MemorySection implements ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<String, Object>();
    protected MemorySection defaults;

    protected MemorySection() {
    }

    @Override
    public Set<String> getKeys(boolean deep) {
        // Lists only this section's own keys here; Bukkit also adds the defaults' keys when
        // copyDefaults is on.
        Set<String> keys = new LinkedHashSet<String>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            keys.add(entry.getKey());
            if (deep && entry.getValue() instanceof MemorySection) {
                for (String sub : ((MemorySection) entry.getValue()).getKeys(true)) {
                    keys.add(entry.getKey() + "." + sub);
                }
            }
        }
        return keys;
    }

    @Override
    public boolean isSet(String path) {
        // Never counts a default here; Bukkit's isSet counts a default too when copyDefaults is
        // on.
        return getOwn(path) != null;
    }

    private Object getOwn(String path) {
        MemorySection section = this;
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = section.map.get(parts[i]);
            if (!(next instanceof MemorySection)) {
                return null;
            }
            section = (MemorySection) next;
        }
        return section.map.get(parts[parts.length - 1]);
    }

    @Override
    public Object get(String path) {
        Object value = getOwn(path);
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    @Override
    public void set(String path, Object value) {
        MemorySection section = this;
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = section.map.get(parts[i]);
            if (!(next instanceof MemorySection)) {
                if (value == null) {
                    return;
                }
                next = new MemorySection();
                section.map.put(parts[i], next);
            }
            section = (MemorySection) next;
        }
        if (value == null) {
            section.map.remove(parts[parts.length - 1]);
        } else {
            section.map.put(parts[parts.length - 1], wrap(value));
        }
    }

    /** Turns nested maps, as YAML reads them, into sections. */
    protected static Object wrap(Object value) {
        if (value instanceof Map) {
            MemorySection section = new MemorySection();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                section.set(String.valueOf(entry.getKey()), entry.getValue());
            }
            return section;
        }
        return value;
    }

    /** The plain nested maps of this section, as YAML writes them. */
    protected Map<String, Object> toMap() {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            out.put(entry.getKey(), value instanceof MemorySection ? ((MemorySection) value).toMap() : value);
        }
        return out;
    }

    @Override
    public void addDefault(String path, Object value) {
        if (defaults == null) {
            defaults = new MemorySection();
        }
        defaults.set(path, value);
    }

    @Override
    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    @Override
    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @Override
    public boolean getBoolean(String path) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean) value : false;
    }

    @Override
    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    @Override
    public List<String> getStringList(String path) {
        List<String> out = new ArrayList<String>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                // Turns every non-null item into text here, maps and lists included; Bukkit keeps
                // only strings and primitive wrappers.
                if (item != null) {
                    out.add(String.valueOf(item));
                }
            }
        }
        return out;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        // Returns the defaults' own section when only a default exists; Bukkit creates a new,
        // empty section at that path instead.
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    @Override
    public String toString() {
        return "MemorySection" + toMap();
    }
}
