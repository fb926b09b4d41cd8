// Stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public record Block(Location getLocation) {
    public Material getType() { return getLocation.world().blocks.getOrDefault(getLocation, Material.AIR); }
    /**
     * No physics, unlike Bukkit's setType.
     */
    public void setType(Material type) { getLocation.world().blocks.put(getLocation, type); }
}
