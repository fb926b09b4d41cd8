// Stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerToggleFlightEvent extends Cancellable {
    private final Player player;

    public PlayerToggleFlightEvent(Player player) { this.player = player; }

    public Player getPlayer() { return player; }
}
