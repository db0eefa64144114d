// Bukkit API stand-in: the uuid comes from the name, so it stays the same across restarts.
package org.bukkit.entity;

import java.util.UUID;

public class Player {
    private final String name;

    public Player(String name) {
        this.name = name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public String getName() {
        return name;
    }
}
