/*
 * Holds one configured command's settings; an empty permissionNode makes CommandPermissions
 * generate the node path from the command key.
 */
package com.github.quatezo.createcustomcommand.config;

import java.util.List;

public record CommandData(
        int permission,
        String permissionNode,
        boolean notifyEnabled,
        String notifyString,
        int cooldownSeconds,
        String cooldownMessage,
        String url,
        String urlText,
        List<String> commands
) {}
