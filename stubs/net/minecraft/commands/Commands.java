// Stand-in for Minecraft.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher.LiteralArgumentBuilder;

public class Commands {
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) { return new LiteralArgumentBuilder<>(name, null, null); }

    public void m_230957_(CommandSourceStack source, String command) {
        System.out.println(source.name() + " (level " + source.level() + ") runs /" + command.replaceFirst("^/", ""));
    }
}
