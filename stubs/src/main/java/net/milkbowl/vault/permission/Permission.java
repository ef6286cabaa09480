/* Stand-in of Vault's Permission API (not Vault itself): only the member MaroHub calls. */
package net.milkbowl.vault.permission;

import org.bukkit.World;

public abstract class Permission {
    /** Adds the player to the group in that world; true when it was done. */
    public abstract boolean playerAddGroup(World world, String player, String group);
}
