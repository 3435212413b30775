// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.List;
import java.util.UUID;

public record ServerPlayer(String name, int level, List<String> granted) {
    public boolean m_20310_(int level) { return this.level >= level; }

    public UUID m_20148_() { return UUID.nameUUIDFromBytes(name.getBytes()); }
}
