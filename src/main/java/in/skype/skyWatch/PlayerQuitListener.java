/*
 * On quit, turns the stored last-join time into a session line with the minutes online and appends
 * it to the player's sessions list in the same per-player file, which the track command later
 * prints.
 */
package in.skype.skyWatch;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        File userFile = new File(SkyWatch.getInstance().getDataFolder(), "userdata/" + event.getPlayer().getUniqueId() + ".yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(userFile);

        String joinTimeStr = config.getString("last-join", null);
        // A player with no recorded join gets no session entry, and the file is left unchanged.
        if (joinTimeStr == null) return;

        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date joinTime = format.parse(joinTimeStr);
            Date leaveTime = new Date();
            long durationMillis = leaveTime.getTime() - joinTime.getTime();
            // Integer division truncates, so 150000 ms gives 2 min and any stay under a minute
            // gives 0.
            long minutesOnline = durationMillis / 60000;

            List<String> sessions = config.getStringList("sessions");
            sessions.add("Joined at: " + joinTimeStr + ", Left at: " + format.format(leaveTime) + ", Duration: " + minutesOnline + " min");
            config.set("sessions", sessions);

            config.save(userFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
