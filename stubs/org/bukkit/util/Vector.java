// Stand-in.
package org.bukkit.util;

public record Vector(double x, double y, double z) {
    public double getX() { return x; }
    public double getZ() { return z; }
    /**
     * Returns a copy; Bukkit's multiply changes this vector.
     */
    public Vector multiply(double m) { return new Vector(x * m, y * m, z * m); }
}
