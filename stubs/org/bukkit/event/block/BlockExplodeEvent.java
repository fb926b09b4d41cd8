// Stand-in.
package org.bukkit.event.block;

import java.util.List;
import org.bukkit.block.Block;

public record BlockExplodeEvent(List<Block> blockList) {}
