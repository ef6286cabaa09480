/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/** Loads a plugin jar (or classes folder) with a class loader of its own, from its plugin.yml; the loaders find each other's classes. */
public final class JavaPluginLoader {
    private final Server server;
    private final List<PluginClassLoader> loaders = new ArrayList<PluginClassLoader>();

    public JavaPluginLoader(Server instance) {
        server = instance;
    }

    public Plugin loadPlugin(File file) throws InvalidPluginException {
        try {
            PluginClassLoader loader = new PluginClassLoader(file.toURI().toURL(), getClass().getClassLoader(), loaders);
            URL yml = loader.findResource("plugin.yml");
            if (yml == null) {
                throw new InvalidPluginException("No plugin.yml in " + file);
            }
            PluginDescriptionFile description;
            try (InputStream in = yml.openStream()) {
                description = new PluginDescriptionFile(in);
            }
            JavaPlugin plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class).newInstance();
            plugin.init(server, description, new File("plugins", description.getName()), loader);
            loaders.add(loader);
            return plugin;
        } catch (InvalidPluginException e) {
            throw e;
        } catch (Exception e) {
            throw new InvalidPluginException(e);
        }
    }

    public void enablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(true);
    }

    public void disablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(false);
    }
}
