// Minecraft server stand-in: a console that enables the plugin and runs its jobs.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final Map<String, Player> players = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final File pluginsFolder;
    private JavaPlugin plugin;

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        server.enable(Server.class.getClassLoader());
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null && !line.equals("stop"); ) {
            server.run(System.out::println, line.trim().split("\\s+"));
        }
        server.plugin.onDisable();
    }

    public void enable(ClassLoader loader) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        File dataFolder = new File(pluginsFolder, (String) description.get("name"));
        plugin.init(this, dataFolder, ((Map<String, ?>) description.get("commands")).keySet());
        plugin.onEnable();
    }

    public void run(CommandSender sender, String... words) throws ReflectiveOperationException {
        Command command = plugin.getCommand(words[0]);
        if (words[0].equals("join")) {
            players.put(words[1], new Player(words[1]));
            fire(new PlayerJoinEvent(players.get(words[1])));
        } else if (words[0].equals("quit")) {
            fire(new PlayerQuitEvent(players.remove(words[1])));
        } else if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public Server getPluginManager() {
        return this;
    }

    /**
     * The plugin argument is ignored here; Bukkit ties each listener to its plugin and unregisters
     * it when that plugin is disabled.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    private void fire(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers run in listener and method order, with no priorities, unlike Bukkit,
                // which orders them by EventPriority.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
