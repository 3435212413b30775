/*
 * Forge loads this class as the mod; constructing it writes the default config if it is missing,
 * and LOGGER carries the config classes' errors.
 */
package com.github.quatezo.createcustomcommand;

import com.github.quatezo.createcustomcommand.config.CreateJson;

import net.minecraftforge.fml.common.Mod;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("create_custom_command")
public class CreateCustomCommand {
    public static final Logger LOGGER = LoggerFactory.getLogger("create_custom_command");

    public CreateCustomCommand() {
        CreateJson.createJson();
    }
}
