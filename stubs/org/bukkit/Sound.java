// Stand-in.
package org.bukkit;

public enum Sound { BLOCK_BEACON_DEACTIVATE }
