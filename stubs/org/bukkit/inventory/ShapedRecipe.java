// Stand-in.
package org.bukkit.inventory;

import java.util.*;
import java.util.stream.IntStream;
import org.bukkit.*;

public class ShapedRecipe {
    public final NamespacedKey key;
    public final ItemStack result;
    private final Map<Character, Material> ingredients = new HashMap<>();
    private String[] shape;

    public ShapedRecipe(NamespacedKey key, ItemStack result) { this.key = key; this.result = result; }

    public void shape(String... rows) { shape = rows; }
    /**
     * Letter unchecked; Bukkit throws if it is not in the shape.
     */
    public void setIngredient(char letter, Material material) { ingredients.put(letter, material); }

    public ItemStack craft(Material... grid) {
        return IntStream.range(0, 9).allMatch(i -> ingredients.get(shape[i / 3].charAt(i % 3)) == grid[i]) ? result : null;
    }
}
