// Stand-in.
package org.bukkit;

import java.util.Arrays;

public enum Material {
    // Blocks first, solid ones from STONE on.
    AIR, TORCH, STONE, GLASS, PACKED_MUD, BLACKSTONE, END_STONE_BRICKS, LEATHER_BOOTS, NETHER_STAR, FEATHER;

    public boolean isBlock() { return compareTo(LEATHER_BOOTS) < 0; }
    public boolean isSolid() { return isBlock() && compareTo(STONE) >= 0; }

    /**
     * Exact names only; Bukkit also turns spaces into underscores.
     */
    public static Material matchMaterial(String name) { return Arrays.stream(values()).filter(m -> m.name().equals(name.toUpperCase())).findFirst().orElse(null); }
}
