// Stand-in.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public record Location(World world, double x, double y, double z) {
    /**
     * Returns new Locations; Bukkit's add and subtract change this one.
     */
    public Location add(Vector v) { return new Location(world, x + v.x(), y + v.y(), z + v.z()); }
    public Location subtract(double dx, double dy, double dz) { return new Location(world, x - dx, y - dy, z - dz); }
    public Block getBlock() { return new Block(new Location(world, Math.floor(x), Math.floor(y), Math.floor(z))); }
}
