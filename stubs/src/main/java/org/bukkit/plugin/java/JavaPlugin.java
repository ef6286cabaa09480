/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.PluginCommandYamlParser;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private boolean isEnabled;
    private Server server;
    private PluginDescriptionFile description;
    private ClassLoader classLoader;
    private FileConfiguration newConfig;
    private File configFile;
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

    /**
     * Empty here; in Bukkit it throws IllegalStateException unless a plugin class loader made the
     * plugin.
     */
    public JavaPlugin() {
    }

    /** Called once by the server that loaded the plugin, before onLoad. */
    final void init(Server server, PluginDescriptionFile description, File dataFolder, ClassLoader classLoader) {
        this.server = server;
        this.description = description;
        this.classLoader = classLoader;
        this.configFile = new File(dataFolder, "config.yml");
        for (Command command : PluginCommandYamlParser.parse(this)) {
            commands.put(command.getName().toLowerCase(java.util.Locale.ROOT), (PluginCommand) command);
        }
    }

    @Override
    public final PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public final Server getServer() {
        return server;
    }

    @Override
    public final String getName() {
        return description.getName();
    }

    @Override
    public final boolean isEnabled() {
        return isEnabled;
    }

    /** Switches the plugin on or off, calling onEnable or onDisable on a change. */
    public final void setEnabled(boolean enabled) {
        if (isEnabled != enabled) {
            isEnabled = enabled;
            if (isEnabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    @Override
    public FileConfiguration getConfig() {
        if (newConfig == null) {
            reloadConfig();
        }
        return newConfig;
    }

    public void reloadConfig() {
        // Reads only the file on disk, unlike Bukkit, which also takes the config.yml packed in
        // the plugin as defaults.
        newConfig = YamlConfiguration.loadConfiguration(configFile);
    }

    @Override
    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException ex) {
            // Prints to standard output; Bukkit logs this as severe through the plugin's logger.
            System.out.println("Could not save config to " + configFile + ": " + ex);
        }
    }

    /** A file packed with the plugin, or null when there is none. */
    public InputStream getResource(String filename) {
        return classLoader.getResourceAsStream(filename);
    }

    /** The command this plugin declares in plugin.yml under that name, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase(java.util.Locale.ROOT));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }
}
