/*
 * Writes a default config holding one example command, using ReadConfig's Gson so its keys match
 * what is read back; an existing file is left untouched.
 */
package com.github.quatezo.createcustomcommand.config;

import com.github.quatezo.createcustomcommand.CreateCustomCommand;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

public class CreateJson {
    public static File configFile = new File("config/create_custom_command.json");

    public static void createJson() {
        if (configFile.exists()) return;
        // Files.writeString does not create missing folders.
        configFile.getParentFile().mkdirs();
        try {
            Files.writeString(configFile.toPath(), ReadConfig.GSON.toJson(Map.of("example", new CommandData(0, "", true, "Hello!", 10,
                    "Wait.", "https://github.com/quatezo", "Open", List.of("say hello", "give @s bread")))));
        } catch (IOException e) {
            // Failure is only logged and not rethrown, so mod construction still completes.
            CreateCustomCommand.LOGGER.error("Could not write {}", configFile, e);
        }
    }
}
