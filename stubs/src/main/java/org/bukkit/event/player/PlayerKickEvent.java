/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Reason and leave message stay as constructed; Spigot's event lets listeners replace both.
 */
public class PlayerKickEvent extends PlayerEvent implements Cancellable {
    private String leaveMessage;
    private final String kickReason;
    private boolean cancel;

    @Override
    public boolean isCancelled() {
        return cancel;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }

    public PlayerKickEvent(Player playerKicked, String kickReason, String leaveMessage) {
        super(playerKicked);
        this.kickReason = kickReason;
        this.leaveMessage = leaveMessage;
    }

    public String getReason() {
        return kickReason;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }
}
