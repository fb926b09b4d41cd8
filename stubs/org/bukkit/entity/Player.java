// Stand-in: a player; what they see or hear is printed, permissions follow plugin.yml.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
    public final PlayerInventory inventory = new PlayerInventory();
    private final UUID uniqueId = UUID.randomUUID();
    public boolean op = true, allowFlight, flying;
    public GameMode gameMode = GameMode.SURVIVAL;
    public Location location;
    public Vector velocity = new Vector(0, 0, 0);

    public Player(Location location) { this.location = location; }

    public boolean hasPermission(String name) {
        Object def = Bukkit.server.permissions.getOrDefault(name, Map.of()).getOrDefault("default", "op");
        return def.equals(true) || def.equals("op") && op || def.equals("not op") && !op;
    }

    public void sendMessage(String message) { System.out.println(message); }
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) { System.out.println(title + subtitle); }
    public void playSound(Location at, Sound sound, float volume, float pitch) { System.out.println(sound); }
    public PlayerInventory getInventory() { return inventory; }
    public GameMode getGameMode() { return gameMode; }
    public void setFlying(boolean flying) { this.flying = flying; }
    public boolean getAllowFlight() { return allowFlight; }
    public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }
    public UUID getUniqueId() { return uniqueId; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.world(); }
    public Vector getVelocity() { return velocity; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
}
