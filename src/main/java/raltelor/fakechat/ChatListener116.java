package raltelor.fakechat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener116 implements Listener {

    private FakeChat plugin;

    public ChatListener116(FakeChat plugin) {
        this.plugin = plugin;
    }

    /**
     * HIGHEST priority runs this after lower-priority listeners, so this cancellation comes after
     * theirs.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onChatting(AsyncPlayerChatEvent event) {
        //Obteniendo los datos del jugador que escribe en el chat
        Player player = event.getPlayer();
        String message = event.getMessage();


        FileConfiguration messages = plugin.getMessages();
        //Si el jugador escribe un comando, return
        if(message.startsWith("/")) return;
        //Si el jugador está en la lista
        if(plugin.contieneChatUsuario(player)) {
            //Cancelamos el evento
            event.setCancelled(true);
            //Obteniendo los datos del jugador del cual está enviando mensaje
            UserChat userChat = plugin.getUserChat(player);
            // The target was stored by the fakechat command. The sender's own message is already
            // cancelled above, so only the target's copy appears.
            Player chatPlayer = userChat.getJugadorChat();

            //Comprobando si el otro jugador existe y está online
            if(!chatPlayer.isOnline() || chatPlayer == null) {
                //Enviará un mensaje en el chat
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',  plugin.getConfig().getString("Config.prefix") + " " + messages.getString("Messages.player-has-been-disconnected").replace("%player%", player.getName()).replace("%fakeplayer%", chatPlayer.getName())));
                //Saltaremos el chateo para ese usuario
                return;
            }

            // This event can fire off the main server thread, so chat() is handed to the scheduler
            // to run on the main thread one tick later.
            Bukkit.getServer().getScheduler().runTask(plugin, new Runnable() {
                @Override
                public void run() {
                    //Si esta en la lista y el jugador existe, chateamos como el otro jugador
                    chatPlayer.chat(message);
                }
            });
        }
    }

}
