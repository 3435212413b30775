// Stand-in for Forge.
package net.minecraftforge.server.permission.events;

public class PermissionGatherEvent {
    public static class Nodes {
        /**
         * Nodes are dropped here; Forge's event collects them for the permission handler.
         */
        public void addNodes(Object... nodes) {}
    }
}
