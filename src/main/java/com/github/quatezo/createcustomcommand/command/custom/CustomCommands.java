/*
 * Registers one server command per configured key, gated by CommandPermissions, whose run handles
 * the key's stored command list and messages; players also face a per-key cooldown.
 */
package com.github.quatezo.createcustomcommand.command.custom;

import com.github.quatezo.createcustomcommand.command.CommandPermissions;
import com.github.quatezo.createcustomcommand.config.CommandData;
import com.github.quatezo.createcustomcommand.config.ReadConfig;
import com.mojang.brigadier.CommandDispatcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CustomCommands {
    /**
     * Maps the pair (command key, player UUID) to the last successful run in milliseconds;
     * register never clears it, so cooldowns outlast a reload.
     */
    private static final Map<List<Object>, Long> LAST_RUN = new HashMap<>();

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, List<String> keys) {
        for (String key : keys) {
            CommandData data = ReadConfig.getCommandData(key);
            dispatcher.register(Commands.m_82127_(key)
                    .requires(source -> CommandPermissions.allowed(source, key, data.permission()))
                    .executes(context -> run(context.getSource(), key, data)));
        }
    }

    private static int run(CommandSourceStack source, String key, CommandData data) {
        // Only sources whose m_81373_() is a ServerPlayer are throttled; any other source skips
        // the check and records nothing.
        if (source.m_81373_() instanceof ServerPlayer player) {
            List<Object> id = List.of(key, player.m_20148_());
            // With a 10 s cooldown and a run 4000 ms ago, 4000 < 10000, so the cooldown message
            // goes out and 0 is returned; a cooldown of 0 never blocks.
            if (System.currentTimeMillis() - LAST_RUN.getOrDefault(id, 0L) < data.cooldownSeconds() * 1000L) {
                source.m_243053_(Component.m_237113_(data.cooldownMessage()));
                return 0;
            }
            // Stamped only once the check passes, so refused attempts do not extend the wait.
            LAST_RUN.put(id, System.currentTimeMillis());
        }
        for (String command : data.commands()) source.m_81377_().m_129892_().m_230957_(source.m_81325_(4), command);
        if (data.notifyEnabled()) source.m_243053_(Component.m_237113_(data.notifyString()));
        if (!data.url().isEmpty()) source.m_243053_(Component.m_237113_(data.urlText())
                .m_130938_(style -> style.m_131142_(new ClickEvent(ClickEvent.Action.OPEN_URL, data.url()))));
        return 1;
    }
}
