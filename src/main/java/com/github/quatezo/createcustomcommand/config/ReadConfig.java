/*
 * Loads the command map from JSON and exposes its keys and per-key data; readJsonValue must run
 * before getCommandData, since commands starts null.
 */
package com.github.quatezo.createcustomcommand.config;

import com.github.quatezo.createcustomcommand.CreateCustomCommand;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

public class ReadConfig {
    /**
     * Snake case naming: a field cooldownSeconds is stored as the JSON key cooldown_seconds.
     */
    static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    public static List<String> keysList = List.of();
    private static Map<String, CommandData> commands;

    public static void readJsonValue(File file) {
        try {
            commands = GSON.fromJson(Files.readString(file.toPath()), new TypeToken<Map<String, CommandData>>() {}.getType());
            // Copied into an unmodifiable list, so callers cannot change the key set.
            keysList = List.copyOf(commands.keySet());
        } catch (Exception e) {
            // Any failure, including a null parse result, empties keysList and leaves no keys;
            // commands is not reset here.
            keysList = List.of();
            CreateCustomCommand.LOGGER.error("Could not read {}", file, e);
        }
    }

    public static CommandData getCommandData(String key) {
        return commands.get(key);
    }
}
