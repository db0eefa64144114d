/*
 * Plugin entry point: on enable it stores itself in a static field, loads its config, logs a
 * banner, and wires up the /track command and the join and quit listeners.
 */
package in.skype.skyWatch;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class SkyWatch extends JavaPlugin {

    private static SkyWatch instance;
    private static final Logger log = Bukkit.getLogger();

    @Override
    public void onEnable() {
        // Set first, because the listeners and the command reach the data folder through
        // getInstance.
        instance = this;
        saveDefaultConfig();

        String pluginInfo = getConfig().getString("plugin-info.message", "SkyWatch plugin by Example Author");
        // ANSI escape sequences color this console line green and reset the color after it.
        log.info("\u001B[32m[SkyWatch] " + pluginInfo + "\u001B[0m");

        getCommand("track").setExecutor(new SkyTrackerCommand());
        getServer().getPluginManager().registerEvents(new PlayerJoinListener(), this);
        getServer().getPluginManager().registerEvents(new PlayerQuitListener(), this);

        log.info("\u001B[32m[SkyTracker] Plugin enabled successfully!\u001B[0m");
    }

    @Override
    public void onDisable() {
        log.info("\u001B[31m[SkyTracker] Plugin disabled.\u001B[0m");
    }

    public static SkyWatch getInstance() {
        return instance;
    }
}
