// Stand-in.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.*;

public class ShapedRecipe {
    public final NamespacedKey key;
    public final ItemStack result;
    private final Map<Character, Material> ingredients = new HashMap<>();
    private String[] shape;

    public ShapedRecipe(NamespacedKey key, ItemStack result) { this.key = key; this.result = result; }

    public void shape(String... rows) { shape = rows; }
    public void setIngredient(char letter, Material material) { ingredients.put(letter, material); }

    // The crafting check: the result where the nine slots, row by row, hold the ingredients, else null.
    public ItemStack craft(Material... grid) {
        for (int i = 0; i < 9; i++) {
            if (ingredients.get(shape[i / 3].charAt(i % 3)) != grid[i]) return null;
        }
        return result;
    }
}
