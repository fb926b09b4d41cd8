// Stand-in.
package org.bukkit.inventory;

import java.util.*;

public class PlayerInventory {
    public final List<ItemStack> items = new ArrayList<>();
    public ItemStack boots;

    public void addItem(ItemStack... added) { items.addAll(List.of(added)); }
    public ItemStack getBoots() { return boots; }
}
