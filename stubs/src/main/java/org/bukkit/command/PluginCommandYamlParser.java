/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class PluginCommandYamlParser {
    public static List<Command> parse(Plugin plugin) {
        List<Command> commands = new ArrayList<Command>();
        for (String name : plugin.getDescription().getCommands().keySet()) {
            commands.add(new PluginCommand(name, plugin));
        }
        return commands;
    }
}
