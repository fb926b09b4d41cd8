// Stand-in: a world keeps its blocks.
package org.bukkit;

import java.util.*;

public class World {
    public enum Environment { NORMAL, NETHER, THE_END }

    private final Environment environment;
    public final Map<Location, Material> blocks = new HashMap<>();

    public World(Environment environment) { this.environment = environment; }

    public Environment getEnvironment() { return environment; }
    /**
     * Only prints the name; Bukkit shows particles.
     */
    public void spawnParticle(Particle particle, Location at, int count, double dx, double dy, double dz, double speed) { System.out.println(particle); }
}
