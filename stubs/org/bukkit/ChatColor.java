// Stand-in.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), BOLD('l'), GRAY('7'), DARK_PURPLE('5'), RED('c'), WHITE('f'), GREEN('a');

    private final char code;

    ChatColor(char code) { this.code = code; }

    public String toString() { return "\u00a7" + code; }
}
