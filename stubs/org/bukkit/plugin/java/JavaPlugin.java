// Stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
    public PluginDescriptionFile description;
    public File dataFolder;
    private YamlConfiguration config;

    public void onEnable() {}

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        dataFolder.mkdirs();
        try {
            if (!file.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public YamlConfiguration getConfig() {
        // Skips Bukkit's step of taking the jar's config.yml as defaults.
        if (config == null) config = new YamlConfiguration(new File(dataFolder, "config.yml"));
        return config;
    }

    public void saveConfig() { getConfig().save(); }
    public Server getServer() { return Bukkit.server; }
    public Command getCommand(String name) { return Bukkit.server.commands.get(name); }
    /**
     * Plain named logger; Bukkit's prefixes messages with the plugin name.
     */
    public Logger getLogger() { return Logger.getLogger(description.name()); }
    public PluginDescriptionFile getDescription() { return description; }
}
