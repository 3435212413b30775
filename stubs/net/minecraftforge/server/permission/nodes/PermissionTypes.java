// Stand-in for Forge.
package net.minecraftforge.server.permission.nodes;

public class PermissionTypes {
    public static final Class<Boolean> BOOLEAN = Boolean.class;
}
