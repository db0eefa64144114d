/*
 * Handles /track <player> by printing the session lines the quit listener stored for an online
 * player. Each failed check sends a colored message and stops. Every path returns true, so Bukkit
 * never falls back to the command's usage text.
 */
package in.skype.skyWatch;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SkyTrackerCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length != 1) {
            sender.sendMessage("§cUsage: /track <player>");
            return true;
        }

        // Matches only the exact name of an online player, so stored sessions of offline players
        // cannot be viewed through this command.
        Player target = Bukkit.getPlayerExact(args[0]);
        if (target == null) {
            sender.sendMessage("§cPlayer not found or offline.");
            return true;
        }

        // Must build the same path the listeners write to: data folder, then userdata, then the
        // UUID plus .yml.
        File userFile = new File(SkyWatch.getInstance().getDataFolder(), "userdata/" + target.getUniqueId() + ".yml");
        if (!userFile.exists()) {
            sender.sendMessage("§eNo data found for that player.");
            return true;
        }

		YamlConfiguration config = YamlConfiguration.loadConfiguration(userFile);

        List<String> sessions = config.getStringList("sessions");
        // A file can hold only last-join, with no sessions yet, when the player has joined but
        // never quit.
        if (sessions.isEmpty()) {
            sender.sendMessage("§eNo sessions recorded for " + target.getName());
            return true;
        }

        // The § codes set chat colors: a green header, then each session in gray.
        sender.sendMessage("§a--- SkyTracker Sessions for " + target.getName() + " ---");
        for (String session : sessions) {
            sender.sendMessage("§7" + session);
        }

        return true;
    }
}
