// Stand-in.
package org.bukkit.event.entity;

import org.bukkit.event.Cancellable;

public class EntityDamageEvent extends Cancellable {
    public enum DamageCause { FALL, FIRE }

    private final Object entity;
    private final DamageCause cause;

    public EntityDamageEvent(Object entity, DamageCause cause) { this.entity = entity; this.cause = cause; }

    public Object getEntity() { return entity; }
    public DamageCause getCause() { return cause; }
}
