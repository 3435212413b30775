// Stand-in for Forge, with a permission plugin.
package net.minecraftforge.server.permission;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.permission.nodes.PermissionNode;

public class PermissionAPI {
    public static boolean getPermission(ServerPlayer player, PermissionNode<Boolean> node) {
        return player.granted().contains(node.namespace() + "." + node.path()) || node.resolver().resolve(player, player.m_20148_());
    }
}
