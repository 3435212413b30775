/*
 * Runs the stub server Main end to end: start aims the config at a temp file, feeds console lines,
 * and returns everything printed to stdout and stderr.
 */
package net.minecraft.server;

import static org.junit.jupiter.api.Assertions.*;

import com.github.quatezo.createcustomcommand.config.CreateJson;
import java.io.*;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    @TempDir File dir;

    // reloaded becomes the config once the console is read
    String start(String json, String reloaded, String input) throws IOException {
        File config = CreateJson.configFile = new File(dir, "c.json");
        if (json != null) Files.writeString(config.toPath(), json);
        // Rewritten on each read, the first coming at Scanner's hasNextLine after Main's startup
        // registration, so startup sees json and only a later reload sees reloaded.
        System.setIn(new FilterInputStream(new ByteArrayInputStream(input.getBytes())) {
            public int read(byte[] bytes, int offset, int length) throws IOException {
                Files.writeString(config.toPath(), reloaded);
                return super.read(bytes, offset, length);
            }
        });
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        // Stderr joins the buffer so the ERROR and WARN checks can see log output.
        System.setErr(System.out);
        Main.main(null);
        return out.toString();
    }

    @Test
    void exampleIsWrittenAndRunsWithItsCooldownUntilABrokenJsonIsReloaded() throws IOException {
        String out = start(null, "{example: {", "A 0 example\nA 0 example\nB 0 example\nexample\nexample\nreload\nexample");
        assertTrue(out.startsWith("A (level 4) runs /say hello\nA (level 4) runs /give @s bread\nto A: Hello!\n"
                + "to A: Open [https://github.com/quatezo]\nto A: Wait.\n"), out);
        // Five pieces means four runs: A, B, and the console twice, which has no cooldown; the
        // broken reload ends with an ERROR and example unknown.
        assertTrue(out.split("runs /say").length == 5 && out.matches("(?s).*ERROR.*Unknown command: example\n"), out);
    }

    @Test
    void levelConsoleOrNodeMayRun() throws IOException {
        String rest = "', url: '', commands: [x]}", vip = "vip: {permission: 2, permission_node: '" + rest, ran = " (level 4) runs /x\n";
        // Gson's lenient parsing takes these unquoted names and single quotes; vip leaves its node
        // empty, bad uses 'Bad!'.
        String out = start("{" + vip + ", shop: {permission: 3, permission_node: 'shop.open" + rest + ", bad: {permission: 1,"
                + " permission_node: 'Bad!" + rest + "}", "{" + vip.replace("vip", "new") + "}", "vip\n"
                + "A 0 vip create_custom_command.command.vip\nA 0 shop shop.open\nOp 1 bad\nreload\n"
                + "A 0 new create_custom_command.command.new\nOp 2 new");
        assertTrue(out.contains("Invalid permission node"), out);
        assertEquals(2, out.split(" WARN ").length, out);
        // All four ran at level 4; after reload, new is unknown to A holding only its node but
        // runs for Op at level 2.
        assertTrue(out.contains("Server" + ran + "A" + ran + "A" + ran + "Op" + ran)
                && out.endsWith("Unknown command: new\nOp" + ran), out);
    }
}
