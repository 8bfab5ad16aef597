/*
 * Drives the plugin through a scripted Server: each test starts a server of one Bukkit version
 * with Alice and Bob online, types lines as Alice or as the console, and compares the exact lines
 * each receiver was shown. The cases cover keeping and reloading both files, chat sent as Bob
 * under both listeners, unlinking, Bob quitting, and permission, usage and console errors.
 */
package raltelor.fakechat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FakeChatTest {

    /**
     * FakeChat's default nombre with each & code turned into a section sign.
     */
    static final String P = "\u00A78[\u00A7bFakeChat\u00A78] ";

    @TempDir
    Path dir;
    Server server;
    Player alice;

    void start(String version) throws Exception {
        server = new Server(version);
        server.enable(dir.toFile());
        alice = server.join("Alice");
        server.join("Bob");
    }

    void says(String line, String... shown) {
        server.type(alice, line);
        server.tick();
        shown(shown);
    }

    /**
     * Nothing may show before the tick, so the linked line must come from a scheduled task rather
     * than from the chat event itself.
     */
    void saysNextTick(String line, String... shown) {
        server.type(alice, line);
        shown();
        server.tick();
        shown(shown);
    }

    /**
     * The whole ordered list must match, so an extra or missing line fails, and clearing it
     * readies the next check.
     */
    void shown(String... shown) {
        assertEquals(Arrays.asList(shown), server.shown);
        server.shown.clear();
    }

    @Test
    void startKeepsEditsAndReloadReadsBothFiles() throws Exception {
        File folder = new File(dir.toFile(), "FakeChat");
        folder.mkdirs();
        // This is written before start, so saveDefaultConfig keeps it and the first reply uses its
        // &2 prefix.
        Files.write(new File(folder, "config.yml").toPath(), "Config:\n  prefix: '&2[FC]'".getBytes());
        start("1.16.5");
        assertTrue(new File(folder, "messages.yml").exists());
        alice.op = true;
        says("/fakechat", "[to Alice] \u00A72[FC] \u00A7cUse: /fakechat <player>");
        Files.write(new File(folder, "config.yml").toPath(), "Config:\n  prefix: '[X]'".getBytes());
        Files.write(new File(folder, "messages.yml").toPath(), "Messages:\n  wrong-command: Usage".getBytes());
        says("/fakechatreload", "[to Alice] [X] \u00A7aConfig and messages reloaded.");
        says("/fakechat", "[to Alice] [X] Usage");
    }

    @Test
    void linkedChatWaitsATickOn116AndUnlinks() throws Exception {
        start("1.16.5");
        alice.permissions.add("fakechat.use");
        says("/fakechat bob", "[to Alice] " + P + "\u00A7aYou now talk as Bob.");
        saysNextTick("hi", "[to Alice] <Bob> hi", "[to Bob] <Bob> hi");
        // Naming Alice herself, even in capitals, ends the link.
        says("/fakechat ALICE", "[to Alice] " + P + "\u00A7aYou talk as yourself again.");
        says("me", "[to Alice] <Alice> me", "[to Bob] <Alice> me");
        says("/fakechat Bob", "[to Alice] " + P + "\u00A7aYou now talk as Bob.");
        // Bob leaving keeps the link, so Alice's next line only brings her an error, which the 1.8
        // listener words differently.
        server.quit("Bob");
        says("lost", "[to Alice] " + P + "\u00A7cBob has been disconnected.");
    }

    @Test
    void linkedChatWaitsATickOn18Too() throws Exception {
        start("1.8.8");
        alice.permissions.add("fakechat.admin");
        says("/fakechat Bob", "[to Alice] " + P + "\u00A7aYou now talk as Bob.");
        saysNextTick("hi", "[to Alice] <Bob> hi", "[to Bob] <Bob> hi");
        server.quit("Bob");
        says("lost", "[to Alice] " + P + "\u00A7cBob is not connected.");
    }

    @Test
    void errorPaths() throws Exception {
        start("1.16.5");
        // Alice has neither op nor a permission yet, so both commands are refused.
        says("/fakechat Bob", "[to Alice] " + P + "\u00A7cYou do not have permission.");
        says("/fakechatreload", "[to Alice] " + P + "\u00A7cYou do not have permission.");
        alice.op = true;
        says("/fakechat", "[to Alice] " + P + "\u00A7cUse: /fakechat <player>");
        says("/fakechat Carl", "[to Alice] " + P + "\u00A7cCarl is not connected.");
        says("hi", "[to Alice] <Alice> hi", "[to Bob] <Alice> hi");
        // The console is not a player, so each command answers with the console error only.
        server.type(server.console, "/fakechat Bob");
        server.type(server.console, "/fakechatreload");
        String console = "[console] " + P + "\u00A74You can't execute commands in the console!";
        shown(console, console);
    }
}
