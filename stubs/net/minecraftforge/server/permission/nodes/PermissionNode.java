// Stand-in for Forge.
package net.minecraftforge.server.permission.nodes;

import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;

public record PermissionNode<T>(String namespace, String path, Class<T> type, PermissionResolver<T> resolver) {
    public interface PermissionResolver<T> { T resolve(ServerPlayer player, UUID playerUUID, Object... context); }
}
