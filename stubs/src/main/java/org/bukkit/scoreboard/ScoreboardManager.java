/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit.scoreboard;

/** Only named by MaroHub's fields; nothing of it is called. */
public interface ScoreboardManager {
}
