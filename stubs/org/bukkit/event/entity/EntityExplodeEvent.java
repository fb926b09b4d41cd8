// Stand-in.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.block.Block;

public record EntityExplodeEvent(List<Block> blockList) {}
