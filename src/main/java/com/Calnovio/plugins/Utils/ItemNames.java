/*
 * Keeps item display names in a YAML file under the plugin's folder and hands them out with colour
 * codes converted. setupMessages creates the file and writes a default for each of five keys that
 * has no value yet. getMessage and setMessage reload the file from disk on every call, so edits to
 * the file take effect without a restart. getInstance lazily builds one shared object from the
 * plugin that the constructor stored.
 */
package com.Calnovio.plugins.Utils;

import com.Calnovio.plugins.MaroHub;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ItemNames {

    private static MaroHub plugin;
    private static ItemNames messageManager;

    public ItemNames(MaroHub plugin) {
        ItemNames.plugin = plugin;
    }

    public static ItemNames getInstance() {
        // The first call builds the shared instance from the static plugin field, which is only
        // set by an earlier constructor call.
        if (messageManager == null) {
            messageManager = new ItemNames(plugin);
        }
        return messageManager;
    }

    public void setupMessages() {

        File file = new File("plugins/MaroHub/itemnames.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);

        try {
            // Saving right after loading writes the file out, so it exists on disk before the
            // defaults below are checked.
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (this.getMessage("trailName") == null) {
            this.setMessage("trailName", "&eTrails");
        }
        if (this.getMessage("gadgetName") == null) {
            this.setMessage("gadgetName", "&bGadgets");
        }
        if (this.getMessage("glassName") == null) {
            this.setMessage("glassName", "&cHub plugin by Jordan");
        }
        if (this.getMessage("glassLore") == null) {
            this.setMessage("glassLore", "&6Change your messages in itemnames.yml");
        }
        if (this.getMessage("clockName") == null) {
            this.setMessage("clockName", "&6Magic Clock");
        }
    }

    public void setMessage(String name, String message) {
        File file = new File("plugins/MaroHub/itemnames.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);

        // Only an absent key is written, so a value the server owner has already changed is never
        // overwritten.
        if (!config.isSet(name)) {
            config.set(name, message);

            try {
                //saving the config to file after loading the config
                config.save(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public String getMessage(String path) {
        File file = new File("plugins/MaroHub/itemnames.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        String message = config.getString(path);

        if (message == null) {
            return null;
        }

        // Turns '&' colour codes into the section sign the client reads; for example '&eTrails'
        // becomes '§eTrails'.
        message = message.replace("&", "§");

        return message;
    }
}
