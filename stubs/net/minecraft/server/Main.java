// Stand-in for the Minecraft server.
package net.minecraft.server;

import com.github.quatezo.createcustomcommand.CreateCustomCommand;
import com.github.quatezo.createcustomcommand.command.CommandRegister;
import com.mojang.brigadier.CommandDispatcher;
import java.util.List;
import java.util.Scanner;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.server.permission.events.PermissionGatherEvent;

public class Main {
    public static void main(String[] args) {
        new CreateCustomCommand();
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        CommandRegister.onCommandsRegister(new RegisterCommandsEvent(dispatcher));
        CommandRegister.onGatherNodes(new PermissionGatherEvent.Nodes());
        for (Scanner console = new Scanner(System.in); console.hasNextLine(); ) {
            String[] words = console.nextLine().split(" ");
            if (words[0].equals("reload")) CommandRegister.onCommandsRegister(new RegisterCommandsEvent(dispatcher = new CommandDispatcher<>()));
            else if (words.length == 1) dispatcher.execute(words[0], new CommandSourceStack(null, 4));
            else {
                // Stub lines read 'name level command nodes…' as a player; Minecraft's server Main
                // parses no such lines.
                ServerPlayer player = new ServerPlayer(words[0], Integer.parseInt(words[1]), List.of(words).subList(3, words.length));
                dispatcher.execute(words[2], new CommandSourceStack(player, player.level()));
            }
        }
    }
}
