// Stand-in for Brigadier.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) { commands.put(command.literal, command); }

    public void execute(String input, S source) {
        LiteralArgumentBuilder<S> command = commands.get(input);
        // An unknown or refused command prints a line in this stub; Brigadier throws a
        // CommandSyntaxException instead.
        if (command != null && command.requirement.test(source)) command.command.applyAsInt(new CommandContext<>(source));
        else System.out.println("Unknown command: " + input);
    }

    public record LiteralArgumentBuilder<S>(String literal, Predicate<S> requirement, ToIntFunction<CommandContext<S>> command) {
        public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) { return new LiteralArgumentBuilder<>(literal, requirement, command); }

        public LiteralArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) { return new LiteralArgumentBuilder<>(literal, requirement, command); }
    }

    public record CommandContext<S>(S getSource) {}
}
