// Stand-in for the Bukkit API: a player joined.
package org.bukkit.event.player;

public interface PlayerJoinEvent {
    org.bukkit.entity.Player getPlayer();
}
