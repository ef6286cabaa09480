/* Stand-in server (not a real Spigot server): plays the part of a Spigot 1.8.8 host for MaroHub on a console. */
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.World;

/** The in-memory Vault permission provider this server registers at start: it keeps each player's groups per world. */
public class StandInPermission extends Permission {
    private final Map<String, Set<String>> groups = new LinkedHashMap<String, Set<String>>();

    @Override
    public boolean playerAddGroup(World world, String player, String group) {
        String key = (world == null ? "*" : world.getName()) + "/" + player;
        if (!groups.containsKey(key)) {
            groups.put(key, new LinkedHashSet<String>());
        }
        boolean added = groups.get(key).add(group);
        StandInServer.print("[Vault] " + player + " groups in " + (world == null ? "all worlds" : world.getName()) + ": " + groups.get(key));
        return added;
    }
}
