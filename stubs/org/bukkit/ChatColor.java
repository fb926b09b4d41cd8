// Stand-in: the colour codes as text.
package org.bukkit;

public final class ChatColor {
    public static final String AQUA = "\u00a7b", BOLD = "\u00a7l", GRAY = "\u00a77", DARK_PURPLE = "\u00a75", RED = "\u00a7c", WHITE = "\u00a7f", GREEN = "\u00a7a";
}
