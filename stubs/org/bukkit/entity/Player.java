// Stand-in: what a player sees or hears is printed. A player is their own inventory.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
    public final List<ItemStack> items = new ArrayList<>();
    public ItemStack boots;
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
    /**
     * Prints the joined text; timings are ignored.
     */
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) { sendMessage(title + subtitle); }
    public void playSound(Location at, Sound sound, float volume, float pitch) { sendMessage(sound.name()); }
    public Player getInventory() { return this; }
    public void addItem(ItemStack... added) { items.addAll(List.of(added)); }
    public ItemStack getBoots() { return boots; }
    public GameMode getGameMode() { return gameMode; }
    /**
     * Takes true without allowed flight; Bukkit throws IllegalArgumentException.
     */
    public void setFlying(boolean flying) { this.flying = flying; }
    public boolean getAllowFlight() { return allowFlight; }
    /**
     * Leaves flying on; Bukkit ends flight when this turns off.
     */
    public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }
    public UUID getUniqueId() { return uniqueId; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.world(); }
    public Vector getVelocity() { return velocity; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
}
