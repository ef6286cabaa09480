/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);

    boolean isSet(String path);

    Object get(String path);

    void set(String path, Object value);

    void addDefault(String path, Object value);

    String getString(String path);

    int getInt(String path);

    boolean getBoolean(String path);

    double getDouble(String path);

    List<String> getStringList(String path);

    ConfigurationSection getConfigurationSection(String path);
}
