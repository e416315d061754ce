/*
 * Drives the plugin end to end through the stub server: start gives it a fresh temporary plugin
 * folder and an optional config, then feeds Steve's join and quit as console lines. The tests then
 * read files under the folder's logs directory, checking the saved default config, two timestamped
 * lines, and the date suffix each rotation value puts in the file name.
 */
package com.zenvero.playerloglite;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.file.*;
import java.time.LocalDate;
import java.time.temporal.IsoFields;

import org.bukkit.Server;
import org.junit.Test;

public class PlayerLogLiteTest {
    // Steve joins and quits; with config null, the plugin saves its own.
    private Path start(String config) throws Exception {
        Path data = Files.createDirectories(Files.createTempDirectory("plugins").resolve("PlayerLogLite"));
        if (config != null) {
            Files.write(data.resolve("config.yml"), config.getBytes());
        }
        // Server.main reads standard input until it ends, so it returns only after both events
        // have been dispatched.
        System.setIn(new ByteArrayInputStream("join Steve\nquit Steve\n".getBytes()));
        Server.main(new String[] {data.getParent().toString()});
        return data.resolve("logs");
    }

    @Test
    public void savesConfigAndLogsJoinThenQuit() throws Exception {
        Path logs = start(null);
        assertTrue(Files.exists(logs.resolveSibling("config.yml")));
        String log = new String(Files.readAllBytes(logs.resolve("playerlog.txt")));
        String stamp = "\\[\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d] ";
        assertTrue(log, log.matches(stamp + "JOIN: Steve\\R" + stamp + "QUIT: Steve\\R"));
    }

    @Test
    public void rotationNamesTheFile() throws Exception {
        LocalDate day = LocalDate.now();
        String week = String.format("-week-%02d-%d", day.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR), day.get(IsoFields.WEEK_BASED_YEAR));
        // The values differ in case, so the plugin has to match rotation names ignoring case.
        String[][] cases = {{"daily", "-" + day}, {"WEEKLY", week}, {"Monthly", String.format("-%tY-%<tm", day)}};
        for (String[] c : cases) {
            assertTrue(c[0], Files.exists(start("rotation: " + c[0]).resolve("playerlog" + c[1] + ".txt")));
        }
    }
}
