// Stand-in for a Minecraft server: enables the plugin that plugin.yml names, lets players join and type.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    final String version;
    final Map<String, Player> players = new LinkedHashMap<>();
    public final Map<String, Command> commands = new HashMap<>();
    private final List<Object[]> handlers = new ArrayList<>();
    private List<Runnable> tasks = new ArrayList<>();
    public final List<String> shown = new ArrayList<>();
    public final CommandSender console = message -> shown.add("[console] " + message);

    public Server(String version) {
        this.version = version;
        Bukkit.server = this;
    }

    public JavaPlugin enable(File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(name.toString(), new Command());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.server = this;
        plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
        plugin.onEnable();
        return plugin;
    }

    public Player join(String name) {
        Player player = new Player(this, name);
        players.put(name.toLowerCase(), player);
        return player;
    }

    public void quit(String name) {
        players.remove(name.toLowerCase()).online = false;
    }

    public void type(CommandSender sender, String line) {
        if (line.startsWith("/")) {
            String[] words = line.substring(1).split(" ");
            Command command = commands.get(words[0].toLowerCase());
            // The executor's boolean result is ignored here, unlike Bukkit, which sends the
            // command's usage text when onCommand returns false.
            if (command == null) sender.sendMessage("Unknown command");
            else command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
            return;
        }
        // Handlers run on the calling thread before the broadcast, unlike Bukkit, which fires this
        // event for player chat off the main thread.
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent((Player) sender, line);
        try {
            for (Object[] handler : handlers) ((Method) handler[1]).invoke(handler[0], event);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (event.isCancelled()) return;
        for (Player player : players.values()) {
            player.sendMessage("<" + ((Player) sender).getName() + "> " + line);
        }
    }

    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) handlers.add(new Object[] {listener, method});
        }
        handlers.sort(Comparator.comparing(h -> ((Method) h[1]).getAnnotation(EventHandler.class).priority()));
    }

    public Server getScheduler() {
        return this;
    }

    /**
     * The task only waits in a list for tick and nothing is returned, unlike Bukkit, which returns
     * a BukkitTask and runs it on the next tick by itself.
     */
    public void runTask(JavaPlugin plugin, Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        List<Runnable> due = tasks;
        tasks = new ArrayList<>();
        due.forEach(Runnable::run);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(System.getProperty("bukkit.version", "1.16.5-R0.1-SNAPSHOT"));
        server.enable(new File("plugins"));
        PrintStream out = new PrintStream(System.out, true, "UTF-8");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] action = line.trim().split(" ", 2);
            String rest = action.length > 1 ? action[1] : "";
            String[] words = rest.split(" ");
            Player player = Bukkit.getPlayer(action[0]);
            if (action[0].equals("join")) server.join(rest);
            else if (action[0].equals("quit")) server.quit(rest);
            else if (action[0].equals("op")) Bukkit.getPlayer(rest).op = true;
            else if (action[0].equals("perm")) Bukkit.getPlayer(words[0]).permissions.add(words[1]);
            else if (action[0].equals("console")) server.type(server.console, rest);
            else if (player != null) server.type(player, rest);
            server.tick();
            server.shown.forEach(out::println);
            server.shown.clear();
        }
    }
}
