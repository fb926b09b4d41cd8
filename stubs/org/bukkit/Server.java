// Stand-in for a Minecraft server; its main is the start.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final Map<World.Environment, World> worlds = new HashMap<>();
    public final Map<String, Command> commands = new HashMap<>();
    public final Map<String, Map<String, Object>> permissions;
    public final List<ShapedRecipe> recipes = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long ticks;
    public final Player player;
    public final JavaPlugin plugin;

    public Server(File dataFolder) throws Exception {
        Bukkit.server = this;
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, c) -> commands.put(name, new Command(c.get("usage"))));
        permissions = (Map<String, Map<String, Object>>) yml.get("permissions");
        for (World.Environment environment : World.Environment.values()) worlds.put(environment, new World(environment));
        player = new Player(new Location(worlds.get(World.Environment.NORMAL), 0.5, 64, 0.5));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.description = new PluginDescriptionFile((String) yml.get("name"), (String) yml.get("version"));
        plugin.dataFolder = dataFolder;
        plugin.onEnable();
    }

    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /**
     * Handlers run in registration order whatever their priority or ignoreCancelled setting,
     * unlike Bukkit, which runs them by EventPriority and skips ignoreCancelled handlers for a
     * cancelled event; the result is the cancelled flag.
     */
    public boolean call(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method m : listener.getClass().getMethods()) {
                if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) m.invoke(listener, event);
            }
        }
        return event instanceof Cancellable c && c.cancelled;
    }

    /**
     * A Runnable scheduled again keeps only its later due tick; unlike Bukkit, no time passes
     * until tick is called, and no BukkitTask comes back.
     */
    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) { tasks.put(task, ticks + delay); }

    public void tick(long n) {
        ticks += n;
        for (Runnable task : List.copyOf(tasks.keySet())) {
            if (tasks.get(task) <= ticks) {
                tasks.remove(task);
                task.run();
            }
        }
    }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ");
        Command command = commands.get(words[0]);
        if (command != null && !command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.usage.replace("<command>", words[0]));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins/VoidWalker"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) server.dispatch(server.player, in.nextLine());
    }
}
