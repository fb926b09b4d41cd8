// Stand-in.
package org.bukkit;

public enum Particle { CLOUD }
