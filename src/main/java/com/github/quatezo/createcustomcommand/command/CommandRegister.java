package com.github.quatezo.createcustomcommand.command;

import com.github.quatezo.createcustomcommand.command.custom.CustomCommands;
import com.github.quatezo.createcustomcommand.config.CreateJson;
import com.github.quatezo.createcustomcommand.config.ReadConfig;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.permission.events.PermissionGatherEvent;

@Mod.EventBusSubscriber(modid = "create_custom_command")
public class CommandRegister {
    @SubscribeEvent
    public static void onCommandsRegister(RegisterCommandsEvent event){
        // reload the json and register the custom commands
        ReadConfig.readJsonValue(CreateJson.configFile);
        // warm up the permission cache before the commands are registered
        CommandPermissions.refresh();
        // The reread and refresh above must run first, so each key registered here has a cached
        // node; keys new since the gather event use the permission level.
        CustomCommands.register(event.getDispatcher(), ReadConfig.keysList);
    }

    // registers the permission node of each command from the JSON
    @SubscribeEvent
    public static void onGatherNodes(PermissionGatherEvent.Nodes event) {
        // gather clears and rebuilds every cache, including the registered set that allowed()
        // checks.
        CommandPermissions.gather(event);
    }
}
