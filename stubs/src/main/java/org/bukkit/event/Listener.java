// Stand-in for the Bukkit API: has @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
