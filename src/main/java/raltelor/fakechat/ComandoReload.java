/*
 * Reloads the plugin's config and messages files when a player with the reload permission, the
 * admin permission or operator status runs the command, then confirms in chat. Other players get a
 * permission error, and the console is refused.
 */
package raltelor.fakechat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ComandoReload implements CommandExecutor {

    private FakeChat plugin;

    public ComandoReload(FakeChat plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            plugin.getConfig();
            FileConfiguration messages = plugin.getMessages();
            Player jugador = (Player) sender;
            if(jugador.hasPermission("fakechat.reload") || (jugador.hasPermission("fakechat.admin") || jugador.isOp())) {
                plugin.reloadConfig();
                plugin.reloadMessages();

                // The prefix is read after reloadConfig, but the template comes from the messages
                // reference taken before reloadMessages ran.
                jugador.sendMessage(ChatColor.translateAlternateColorCodes('&',  plugin.getConfig().getString("Config.prefix") + " " + messages.getString("Messages.succesfully-reloaded").replace("%player%", jugador.getName())));

            } else {
                //Mandar mensaje diciendo que no puede usar el comando
                jugador.sendMessage(ChatColor.translateAlternateColorCodes('&',  plugin.getConfig().getString("Config.prefix") + " " + messages.getString("Messages.not-enough-permissions").replace("%player%", jugador.getName())));
            }
        } else {
            // Console replies use plugin.nombre directly, without the config prefix or a
            // separating space.
            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',  plugin.nombre + ChatColor.translateAlternateColorCodes('&', "&4You can't execute commands in the console!")));
        }
        return true;
    }
}
