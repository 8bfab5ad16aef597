package raltelor.fakechat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener18 implements Listener {

    private FakeChat plugin;

    public ChatListener18(FakeChat plugin) {
        this.plugin = plugin;
    }

    /**
     * Normal priority. This event can fire off the main server thread, so, as in ChatListener116,
     * chat() is handed to the scheduler to run on the main thread one tick later.
     */
    @EventHandler
    public void alChatear(AsyncPlayerChatEvent event) {
        //Obteniendo los datos del jugador que escribe en el chat
        Player player = event.getPlayer();
        String mensaje = event.getMessage();


        FileConfiguration messages = plugin.getMessages();

        //Si el jugador escribe un comando, return
        if(mensaje.startsWith("/")) return;
        //Si el jugador está en la lista
        if(plugin.contieneChatUsuario(player)) {
            //Cancelamos el evento
            event.setCancelled(true);
            //Obteniendo los datos del jugador del cual está enviando mensaje
            UserChat userChat = plugin.getUserChat(player);
            // The player chosen with the fakechat command, whose chat() sends the message instead.
            Player playerChat = userChat.getJugadorChat();

            //Comprobando si el otro jugador existe y está online
            if(!playerChat.isOnline() || playerChat == null) {
                //Enviará un mensaje en el chat
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',  plugin.getConfig().getString("Config.prefix") + " " + messages.getString("Messages.player-not-connected").replace("%player%", player.getName()).replace("%fakeplayer%", playerChat.getName())));
                // The original message stays cancelled, so nothing is sent at all when the target
                // is offline.
                return;
            }

            //Si esta en la lista y el jugador existe, chateamos como el otro jugador
            if(playerChat.isOnline()) Bukkit.getServer().getScheduler().runTask(plugin, () -> playerChat.chat(mensaje));
        }
    }

}
