// Stand-in.
package org.bukkit.inventory.meta;

import java.util.List;
import org.bukkit.Color;

public class LeatherArmorMeta {
    public String displayName;
    public List<String> lore;
    public Color color;

    public boolean hasDisplayName() { return displayName != null; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public void setLore(List<String> lore) { this.lore = lore; }
    public void setColor(Color color) { this.color = color; }
}
