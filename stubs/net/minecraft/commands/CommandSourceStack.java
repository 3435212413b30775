// Stand-in for Minecraft, the server too.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer player, int level) {
    public Object m_81373_() { return player; }

    public CommandSourceStack m_81377_() { return this; }

    public Commands m_129892_() { return new Commands(); }

    public CommandSourceStack m_81325_(int level) { return new CommandSourceStack(player, level); }

    public void m_243053_(Component text) { System.out.println("to " + name() + ": " + text); }

    public String name() { return player == null ? "Server" : player.name(); }
}
