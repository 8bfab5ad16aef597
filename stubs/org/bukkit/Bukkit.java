// Stand-in for Bukkit's static entry point: hands on to the stand-in server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Player getPlayer(String name) {
        return server.players.get(name.toLowerCase());
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }

    public static String getBukkitVersion() {
        return server.version;
    }
}
