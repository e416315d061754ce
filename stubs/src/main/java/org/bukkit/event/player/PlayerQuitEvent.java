// Stand-in for the Bukkit API: a player quit.
package org.bukkit.event.player;

public interface PlayerQuitEvent {
    org.bukkit.entity.Player getPlayer();
}
