// Stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack {
    private final Material type;
    private LeatherArmorMeta meta;

    public ItemStack(Material type) { this.type = type; }

    public Material getType() { return type; }
    public boolean hasItemMeta() { return meta != null; }
    /**
     * Returns the stored meta itself; Bukkit returns a copy.
     */
    public LeatherArmorMeta getItemMeta() { return meta != null ? meta : new LeatherArmorMeta(); }
    public void setItemMeta(LeatherArmorMeta meta) { this.meta = meta; }
}
