/*
 * On enable it copies config.yml and messages.yml into the data folder when they are absent, loads
 * the messages, and gives this plugin to both command executors and to one chat listener picked by
 * server version. It also keeps links that tie a player to a second player, at most one link per
 * player, found by scanning a list.
 */
package raltelor.fakechat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class: keeps the links between players and registers the commands and the chat
 * listener that fits the server's version.
 */
public class FakeChat extends JavaPlugin {

    public String nombre = "&8[&bFakeChat&8] ";
    private FileConfiguration messages;
    private List<UserChat> chatUsuarios = new ArrayList<UserChat>();

    public void onEnable() {
        //Guardando config.yml y messages.yml si no existen
        saveDefaultConfig();
        saveResource("messages.yml", false);
        // This must follow saveResource so that a first start reads the copied file, and passing
        // false there keeps a user's edited messages.yml.
        reloadMessages();

        getCommand("fakechat").setExecutor(new Comando(this));
        getCommand("fakechatreload").setExecutor(new ComandoReload(this));

        //Un solo listener, según la versión del servidor
        if(Bukkit.getBukkitVersion().startsWith("1.8")) {
            getServer().getPluginManager().registerEvents(new ChatListener18(this), this);
        } else {
            getServer().getPluginManager().registerEvents(new ChatListener116(this), this);
        }
    }

    public FileConfiguration getMessages() {
        return messages;
    }

    public void reloadMessages() {
        // This replaces the whole object, so a reference taken from getMessages before a reload
        // still holds the old values.
        messages = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "messages.yml"));
    }

    public void agregarChatUsuario(Player jugador, Player jugadorChat) {
        UserChat userChat = getUserChat(jugador);
        if(userChat != null) {
            userChat.setJugadorChat(jugadorChat);
        } else {
            chatUsuarios.add(new UserChat(jugador, jugadorChat));
        }
    }

    public void removerChatUsuario(Player jugador) {
        // With no link this removes null, which matches no entry, so nothing changes.
        chatUsuarios.remove(getUserChat(jugador));
    }

    public boolean contieneChatUsuario(Player jugador) {
        return getUserChat(jugador) != null;
    }

    public UserChat getUserChat(Player jugador) {
        for(UserChat userChat : chatUsuarios) {
            if(userChat.getJugador().equals(jugador)) return userChat;
        }
        return null;
    }
}
