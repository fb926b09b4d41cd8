// Stand-in.
package org.bukkit.plugin;

public record PluginDescriptionFile(String name, String version) {
    public String getVersion() { return version; }
}
