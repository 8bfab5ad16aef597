/*
 * Handles the command that lets a player speak as another online player. With a name argument and
 * permission, it pairs the sender with that player, or clears the pairing when the sender names
 * themself. The pairing is stored in the plugin through agregarChatUsuario and removerChatUsuario.
 * The chat listeners then read it to cancel the sender's messages and make the paired player send
 * them. Each reply is the config prefix, a space, then a template from the messages file with
 * %player% and %fakeplayer% filled in.
 */
package raltelor.fakechat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Comando implements CommandExecutor {

    private FakeChat plugin;

    public Comando(FakeChat plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            plugin.getConfig();
            FileConfiguration messages = plugin.getMessages();
            Player jugador = (Player) sender;

            if(args.length >= 1) {
                // Any one of the use permission, the admin permission or operator status is
                // enough. Only args[0] is read, so extra arguments are ignored.
                if (jugador.hasPermission("fakechat.use") || (jugador.hasPermission("fakechat.admin") || jugador.isOp())) {
                    Player jugadorChat = Bukkit.getPlayer(args[0]);

                    // No online player was resolved from the name, so the raw argument fills
                    // %fakeplayer% because there is no player to take a name from.
                    if (jugadorChat == null) {
                        jugador.sendMessage(ChatColor.translateAlternateColorCodes('&',  plugin.getConfig().getString("Config.prefix") + " " + messages.getString("Messages.player-not-connected").replace("%player%", jugador.getName()).replace("%fakeplayer%", args[0])));
                    } else {
                        // Naming yourself, ignoring case, turns the feature off: for sender Steve,
                        // an argument of "steve" removes the entry keyed on the resolved player
                        // instead of pairing Steve with himself.
                        if (jugador.getName().equalsIgnoreCase(args[0])) {
                            plugin.removerChatUsuario(jugadorChat);
                            jugador.sendMessage(ChatColor.translateAlternateColorCodes('&',  plugin.getConfig().getString("Config.prefix") + " " + messages.getString("Messages.talking-normally").replace("%player%", jugador.getName()).replace("%fakeplayer%", jugadorChat.getName())));

                        } else {
                            // The sender is the one who types, and the target is the one who
                            // appears to speak.
                            plugin.agregarChatUsuario(jugador, jugadorChat);
                            jugador.sendMessage(ChatColor.translateAlternateColorCodes('&',  plugin.getConfig().getString("Config.prefix") + " " + messages.getString("Messages.talking-as-other-person").replace("%player%", jugador.getName()).replace("%fakeplayer%", jugadorChat.getName())));
                        }
                    }
                } else {
                    //Mandar mensaje diciendo que no puede usar el comando
                    jugador.sendMessage(ChatColor.translateAlternateColorCodes('&',  plugin.getConfig().getString("Config.prefix") + " " + messages.getString("Messages.not-enough-permissions").replace("%player%", jugador.getName())));
                }
            } else {
                jugador.sendMessage(ChatColor.translateAlternateColorCodes('&',  plugin.getConfig().getString("Config.prefix") + " " + messages.getString("Messages.wrong-command").replace("%player%", jugador.getName())));

            }
        } else {
            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',  plugin.getConfig().getString("Config.prefix") + " " + ChatColor.translateAlternateColorCodes('&', "&4You can't execute commands in the console!")));
        }

        // Returning true in every branch stops Bukkit from printing the command's usage text.
        return true;
    }

}
