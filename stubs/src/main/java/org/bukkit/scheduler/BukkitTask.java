/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit.scheduler;

public interface BukkitTask {
    int getTaskId();
}
