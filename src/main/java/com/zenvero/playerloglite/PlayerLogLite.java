/*
 * Records each player join and quit as a timestamped line appended to a text file in a logs folder
 * under the plugin's data folder. onEnable reads the rotation setting once, creates the folder and
 * registers the event handlers. Both handlers go through writeLog, which picks the target file
 * from the current date on every write, so a new file begins as soon as a rotation period changes.
 */
package com.zenvero.playerloglite;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.WeekFields;
import java.util.Locale;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerLogLite extends JavaPlugin implements Listener {

    private enum RotationMode { DAILY, WEEKLY, MONTHLY, NONE }

    private RotationMode rotationMode;
    private Path logsFolder;
    private final DateTimeFormatter timestampFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void onEnable() {
        saveDefaultConfig();

loadRotationMode();

logsFolder = getDataFolder().toPath().resolve("logs");
try {
    // If this fails, enabling still continues; each later write then fails inside writeLog and
    // only logs a warning.
    Files.createDirectories(logsFolder);
} catch (IOException e) {
    getLogger().warning("Could not create logs folder!");
}

// The plugin registers itself as the listener, so onJoin and onQuit start receiving events only
// after rotationMode and logsFolder are set.
getServer().getPluginManager().registerEvents(this, this);
getLogger().info("PlayerLogLite enabled. Rotation: " + rotationMode.toString());

}

private void loadRotationMode() {
    // Lower-casing with the root locale lets "Daily" match; a missing key or any unrecognised
    // value gives NONE, one file.
    String mode = getConfig().getString("rotation", "none").toLowerCase(Locale.ROOT);
    switch (mode) {
        case "daily":
            rotationMode = RotationMode.DAILY;
            break;
        case "weekly":
            rotationMode = RotationMode.WEEKLY;
            break;
        case "monthly":
            rotationMode = RotationMode.MONTHLY;
            break;
        default:
            rotationMode = RotationMode.NONE;
            break;
    }
}

private Path getLogFile() {
    // Uses the system default clock and zone, the same source as the line timestamps.
    LocalDate today = LocalDate.now();
    switch (rotationMode) {
        case DAILY:
            return logsFolder.resolve("playerlog-" + today.toString() + ".txt");
        case WEEKLY:
            WeekFields wf = WeekFields.ISO;
            int week = today.get(wf.weekOfWeekBasedYear());
            // the ISO week number belongs to the week-based year, not the calendar year
            int weekYear = today.get(wf.weekBasedYear());
            // The %02d pads the week, so week 5 is written as 05.
            return logsFolder.resolve(String.format("playerlog-week-%02d-%d.txt", week, weekYear));
        case MONTHLY:
            return logsFolder.resolve(String.format("playerlog-%d-%02d.txt", today.getYear(), today.getMonthValue()));
        case NONE:
        default:
            return logsFolder.resolve("playerlog.txt");
    }
}

private void writeLog(String action, String playerName) {
    String timestamp = timestampFormat.format(LocalDateTime.now());
    // The %n ends each entry with the platform line separator, giving lines like "[timestamp]
    // JOIN: name".
    String line = String.format("[%s] %s: %s%n", timestamp, action, playerName);
    Path file = getLogFile();
    try {
        // CREATE with APPEND starts a period's file on its first event and otherwise adds to its
        // end without truncating.
        Files.write(file, line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    } catch (IOException e) {
        getLogger().warning("Failed to write to log file.");
    }
}

@EventHandler
public void onJoin(PlayerJoinEvent event) {
    writeLog("JOIN", event.getPlayer().getName());
}

@EventHandler
public void onQuit(PlayerQuitEvent event) {
    writeLog("QUIT", event.getPlayer().getName());
}

}
