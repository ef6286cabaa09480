/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit.plugin;

public class InvalidPluginException extends Exception {
    private static final long serialVersionUID = 1L;

    public InvalidPluginException(Throwable cause) {
        super(cause);
    }

    public InvalidPluginException(String message) {
        super(message);
    }
}
