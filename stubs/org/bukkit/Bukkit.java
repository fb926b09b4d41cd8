// Stand-in.
package org.bukkit;

import org.bukkit.inventory.ShapedRecipe;

public final class Bukkit {
    public static Server server;

    public static ShapedRecipe getRecipe(NamespacedKey key) { return server.recipes.stream().filter(r -> r.key.equals(key)).findFirst().orElse(null); }
    public static void addRecipe(ShapedRecipe recipe) { server.recipes.add(recipe); }
    /**
     * Server serves as scheduler; Bukkit returns a BukkitScheduler.
     */
    public static Server getScheduler() { return server; }
}
