/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
    Material getType();

    void setType(Material type);

    @Deprecated
    byte getData();

    @Deprecated
    void setData(byte data);

    Block getRelative(BlockFace face);

    World getWorld();
}
