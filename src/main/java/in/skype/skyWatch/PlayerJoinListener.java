/*
 * Records each player's most recent join time in a per-player YAML file named by UUID, which the
 * quit listener later reads to build a session entry.
 */
package in.skype.skyWatch;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        File userFile = new File(SkyWatch.getInstance().getDataFolder(), "userdata/" + event.getPlayer().getUniqueId() + ".yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(userFile);

        // Uses the server's local time zone, and the pattern must stay identical to the quit
        // listener's, because that listener parses this value back with the same format.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        config.set("last-join", now);

        try {
            config.save(userFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
