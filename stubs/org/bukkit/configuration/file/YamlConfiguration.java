// Stand-in for Bukkit's YamlConfiguration: the YAML is read by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (InputStream in = new FileInputStream(file)) {
            config.root = new Yaml().load(in);
        } catch (IOException e) {
            // A missing file is printed here, while Bukkit ignores it silently.
            System.err.println("Cannot load " + file + ": " + e);
        }
        return config;
    }
}
