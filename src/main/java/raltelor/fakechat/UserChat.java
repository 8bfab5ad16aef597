/*
 * Holds one pairing: the player who types and the player under whose name those messages are sent,
 * which the chat listeners read through getJugadorChat.
 */
package raltelor.fakechat;

import org.bukkit.entity.Player;

public class UserChat {

    private Player jugador;
    /**
     * The target player; the listeners check that it is online before making it chat.
     */
    private Player jugadorChat;

    public UserChat(Player jugador, Player jugadorChat) {
        this.setJugador(jugador);
        this.setJugadorChat(jugadorChat);
    }

    public Player getJugador() {
        return this.jugador;
    }

    public void setJugador(Player jugador) {
        this.jugador = jugador;
    }

    public Player getJugadorChat() {
        return this.jugadorChat;
    }

    public void setJugadorChat(Player jugadorChat) {
        this.jugadorChat = jugadorChat;
    }
}
