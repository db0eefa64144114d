// Bukkit API stand-in.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static Logger getLogger() {
        return Logger.getLogger("Server");
    }

    /**
     * This lookup is case-sensitive, unlike Bukkit, which ignores case.
     */
    public static Player getPlayerExact(String name) {
        return server.players.get(name);
    }
}
