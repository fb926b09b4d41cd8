// Stand-in.
package org.bukkit.event;

public abstract class Cancellable {
    public boolean cancelled;

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
