/*
 * Runs the tinkersonly list command on the shared server and checks what it prints and the
 * tinkersonly_blocked_items.txt file it writes into the temporary game dir. The second case puts a
 * folder where that file goes, so the write fails, while the listing must still print and end with
 * a failure line.
 */
package com.example.tinkersonly;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class BlockedItemsCommandTest extends ServerTest {
    @Test
    void listPrintsAndSavesTheBlockedItems() throws Exception {
        String chat = run("tinkersonly list");
        List<String> file = Files.readAllLines(gameDir.resolve("tinkersonly_blocked_items.txt"));
        // Only lines shaped like namespace:path ids are counted, so the header line is left out;
        // that count must equal the total given in both the chat header and the file header.
        long ids = file.stream().filter(line -> line.matches("[a-z_]+:[a-z_]+")).count();
        assertTrue(chat.startsWith("Tinkers Only blocks " + ids + " items:\nminecraft ("), chat);
        assertTrue(chat.contains("\nthesilverage (9): silver_axe, silver_boots,"), chat);
        assertEquals("Items blocked by Tinkers Only (" + ids + "):", file.get(0));
        for (String id : List.of("minecraft:iron_pickaxe", "minecraft:golden_sword",
                "minecraft:chainmail_boots", "minecraft:fishing_rod", "minecraft:shield",
                "thesilverage:silver_sword")) {
            assertTrue(file.contains(id), id);
        }
        for (String id : List.of("minecraft:wooden_pickaxe", "minecraft:stone_axe",
                "minecraft:leather_helmet", "minecraft:turtle_helmet", "tconstruct:pickaxe")) {
            assertFalse(file.contains(id), id);
        }
    }

    @Test
    void aFolderWhereTheFileGoesFailsTheSaveButNotTheList() throws Exception {
        Path file = gameDir.resolve("tinkersonly_blocked_items.txt");
        // The game dir is shared by the whole class, so the other case may already have written
        // the file, and createDirectory fails on any existing path.
        Files.deleteIfExists(file);
        Files.createDirectory(file);
        String chat = run("tinkersonly list");
        // Removed before the asserts, so a later list in this class can write the file again.
        Files.delete(file);
        assertTrue(chat.contains("\nthesilverage (9): "), chat);
        assertTrue(chat.endsWith("[failure] Could not write the list file (see log); "
                + "the list is in latest.log.\n"), chat);
    }
}
