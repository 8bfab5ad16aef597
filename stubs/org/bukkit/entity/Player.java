// Stand-in for a player on the stand-in server.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final Server server;
    private final String name;
    public boolean op;
    public boolean online = true;
    public final Set<String> permissions = new HashSet<>();

    public Player(Server server, String name) {
        this.server = server;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Op is ignored here, while in Bukkit ops also hold permissions that default to op.
     */
    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    public boolean isOp() {
        return op;
    }

    public boolean isOnline() {
        return online;
    }

    public void sendMessage(String message) {
        server.shown.add("[to " + name + "] " + message);
    }

    public void chat(String message) {
        server.type(this, message);
    }
}
