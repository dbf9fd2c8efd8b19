package com.example.tinkersonly;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import net.minecraft.server.StandInServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/** Boots the stand-in server once a test class, as its main does, in a temporary game dir. */
abstract class ServerTest {
    private static final ByteArrayOutputStream CONSOLE = new ByteArrayOutputStream();

    @TempDir
    static Path gameDir;
    static StandInServer server;

    @BeforeAll
    static void boot() throws Exception {
        server = new StandInServer(gameDir, new PrintStream(CONSOLE, true, UTF_8));
        server.start();
    }

    /** What the console printed for the line. */
    static String run(String line) {
        CONSOLE.reset();
        server.run(line);
        return CONSOLE.toString(UTF_8);
    }
}
