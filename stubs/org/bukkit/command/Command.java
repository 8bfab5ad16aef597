// Stand-in for a Bukkit plugin command, as plugin.yml declares it.
package org.bukkit.command;

public class Command {

    public CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
