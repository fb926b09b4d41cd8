// Stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockBreakEvent {
    private final Block block;
    public boolean dropItems = true;

    public BlockBreakEvent(Block block) { this.block = block; }

    public Block getBlock() { return block; }
    public void setDropItems(boolean dropItems) { this.dropItems = dropItems; }
}
