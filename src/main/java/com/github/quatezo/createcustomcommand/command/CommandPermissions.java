package com.github.quatezo.createcustomcommand.command;

import com.github.quatezo.createcustomcommand.CreateCustomCommand;
import com.github.quatezo.createcustomcommand.config.CommandData;
import com.github.quatezo.createcustomcommand.config.CreateJson;
import com.github.quatezo.createcustomcommand.config.ReadConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.permission.PermissionAPI;
import net.minecraftforge.server.permission.events.PermissionGatherEvent;
import net.minecraftforge.server.permission.nodes.PermissionNode;
import net.minecraftforge.server.permission.nodes.PermissionTypes;

public class CommandPermissions {

    // command key -> enforcing node
    private static final Map<String, PermissionNode<Boolean>> NODES = new HashMap<>();
    // full node name -> node instance, so keys sharing a node name share one instance
    private static final Map<String, PermissionNode<Boolean>> BY_NAME = new HashMap<>();
    // instances actually added by the gather event; only these are checked
    // through PermissionAPI, any other node falls back to the permission level
    private static final Set<PermissionNode<Boolean>> REGISTERED = new HashSet<>();
    // keys already warned about an unregistered node, so the warning is logged once per key
    private static final Set<String> WARNED = new HashSet<>();

    // node path generated from a command key
    public static String nodeName(String key) {
        // Lowercases first, then turns every other character, dots included, into "_": "My-Cmd"
        // gives "command.my_cmd".
        return "command." + key.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "_");
    }

    // called on PermissionGatherEvent.Nodes: rereads the config, rebuilds all caches
    // and registers the node of each configured command
    public static void gather(PermissionGatherEvent.Nodes event) {
        ReadConfig.readJsonValue(CreateJson.configFile);
        NODES.clear();
        BY_NAME.clear();
        REGISTERED.clear();
        WARNED.clear();
        for (String key : ReadConfig.keysList) {
            // BY_NAME grows only when resolveNode creates a new instance, so a key whose node name
            // was already seen is not added to the event a second time.
            int before = BY_NAME.size();
            PermissionNode<Boolean> node = resolveNode(key);
            if (node == null) continue;
            NODES.put(key, node);
            // only add an instance created for this key, not one shared with an earlier key
            if (BY_NAME.size() > before) {
                event.addNodes(node);
                REGISTERED.add(node);
            }
        }
    }

    // rebuilds the key -> node cache without registering anything
    public static void refresh() {
        // BY_NAME and REGISTERED are kept, so known node names reuse their registered instance; a
        // new name gets an unregistered one and uses the permission level.
        NODES.clear();
        for (String key : ReadConfig.keysList) {
            PermissionNode<Boolean> node = resolveNode(key);
            if (node != null) NODES.put(key, node);
        }
    }

    // true if the source may run the command; non-player sources are always allowed
    public static boolean allowed(CommandSourceStack source, String key, int level) {
        // Any other source skips every check and gets true below.
        if (source.m_81373_() instanceof ServerPlayer player) {
            PermissionNode<Boolean> node = NODES.get(key);
            // only a node registered by the gather event is queried through PermissionAPI
            if (node != null && REGISTERED.contains(node)) {
                try {
                    // A throw here falls through to the permission level check.
                    return PermissionAPI.getPermission(player, node);
                } catch (Exception e) {
                    CreateCustomCommand.LOGGER.error(
                            "Permission check failed for key '{}', using permission level", key, e);
                }
            } else if (node != null && WARNED.add(key)) {
                CreateCustomCommand.LOGGER.warn(
                        "Permission node of '{}' is new since the server started: LuckPerms can use it after a restart, until then the permission level is used", key);
            }
            // fallback: the command's permission level
            return player.m_20310_(level);
        }
        return true;
    }

    // enforcing node of a key: the custom permission_node from the json if set,
    // otherwise a node generated in this mod's namespace. Returns null if the node is invalid.
    private static PermissionNode<Boolean> resolveNode(String key) {
        try {
            CommandData data = ReadConfig.getCommandData(key);
            String[] parts = nodeParts(key, data.permissionNode());
            String fullName = parts[0] + "." + parts[1];
            // reject malformed node names before they are used
            if (!fullName.matches("[a-z0-9_.-]+")) {
                throw new IllegalArgumentException(
                        "Invalid characters in permission node '" + fullName + "'");
            }
            // reuse the instance already created for this node name
            PermissionNode<Boolean> node = BY_NAME.get(fullName);
            if (node == null) {
                node = new PermissionNode<>(parts[0], parts[1], PermissionTypes.BOOLEAN,
                        (player, playerUUID, context) -> player != null && player.m_20310_(levelOf(key)));
                BY_NAME.put(fullName, node);
            }
            return node;
        } catch (Exception e) {
            CreateCustomCommand.LOGGER.error(
                    "Invalid permission node for key '{}', falling back to permission level", key, e);
            return null;
        }
    }

    // node namespace/path for a key: a custom node is split at its first dot, a custom
    // node without a usable dot goes into this mod's namespace, and without a custom
    // node the path is generated from the key
    private static String[] nodeParts(String key, String custom) {
        if (custom.isEmpty()) {
            return new String[] { "create_custom_command", nodeName(key) };
        }
        int dot = custom.indexOf('.');
        // "mymod.use" gives ["mymod", "use"], "a.b.c" gives ["a", "b.c"]; ".use" or "mymod." stays
        // whole under this mod's namespace.
        if (dot > 0 && dot != custom.length() - 1) {
            return new String[] { custom.substring(0, dot), custom.substring(dot + 1) };
        }
        return new String[] { "create_custom_command", custom };
    }

    // permission level of a key, 4 if it can't be read
    private static int levelOf(String key) {
        try {
            return ReadConfig.getCommandData(key).permission();
        } catch (Exception e) {
            // An unreadable key then needs the highest level rather than being open.
            return 4;
        }
    }
}
