// Stand-in for the Bukkit API: a player.
package org.bukkit.entity;

public interface Player {
    String getName();
}
