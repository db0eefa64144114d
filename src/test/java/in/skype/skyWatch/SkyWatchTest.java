/*
 * Starts the stub server with the plugin on a temporary folder before each test, then drives it
 * with join, quit and track words and checks Steve's userdata YAML file and the replies. Each test
 * gets a fresh server and folder, so no data carries over between tests.
 */
package in.skype.skyWatch;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class SkyWatchTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Server server;
    private File steveFile;

    @Before
    public void enable() throws Exception {
        server = new Server(folder.getRoot());
        server.enable(getClass().getClassLoader());
        // The stub Player derives its uuid from the name, so this path matches the file the plugin
        // writes for the Steve who joins later.
        steveFile = new File(folder.getRoot(), "SkyWatch/userdata/" + new Player("Steve").getUniqueId() + ".yml");
    }

    private List<String> run(String... words) throws Exception {
        List<String> messages = new ArrayList<>();
        // messages::add serves as the CommandSender, which has one method, so replies are
        // collected in the order they are sent.
        server.run(messages::add, words);
        return messages;
    }

    @Test
    public void joinStampsLastJoin() throws Exception {
        assertTrue(new File(folder.getRoot(), "SkyWatch/config.yml").exists());
        run("join", "Steve");
        assertTrue(Files.readString(steveFile.toPath()).startsWith("last-join: '20"));
    }

    @Test
    public void quitRecordsSessionThatTrackLists() throws Exception {
        run("join", "Steve");
        // Backdating the stored join by 300000 ms before the quit makes the recorded duration 5
        // min; the leave time is matched loosely because it comes from the clock.
        String joined = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 300000));
        Files.writeString(steveFile.toPath(), "last-join: '" + joined + "'");
        run("quit", "Steve");
        run("join", "Steve");
        assertTrue(String.join("\n", run("track", "Steve")).matches("§a--- SkyTracker Sessions for Steve ---\n"
                + "§7Joined at: " + joined + ", Left at: [-\\d]+ [:\\d]+, Duration: 5 min"));
    }

    @Test
    public void trackAnswersMistakesAndMissingData() throws Exception {
        assertEquals(List.of("§cUsage: /track <player>"), run("track"));
        assertEquals(List.of("§cPlayer not found or offline."), run("track", "Nobody"));
        run("join", "Steve");
        assertEquals(List.of("§eNo sessions recorded for Steve"), run("track", "Steve"));
        // Deleting the file while Steve is still online reaches the no-data reply, and the quit
        // after it must not write the file again.
        steveFile.delete();
        assertEquals(List.of("§eNo data found for that player."), run("track", "Steve"));
        run("quit", "Steve");
        assertFalse(steveFile.exists());
    }
}
