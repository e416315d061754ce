// Stand-in for the Bukkit API: flat "key: value" lines.
package org.bukkit.configuration.file;

public class FileConfiguration extends java.util.Properties {
    public String getString(String path, String def) {
        return getProperty(path, def);
    }
}
