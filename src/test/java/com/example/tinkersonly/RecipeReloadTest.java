/*
 * Writes a test data pack of recipes before the server boots. It then uses the console's recipe
 * and craft commands to check three things: gear recipes are gone, gear ingredients were rewritten
 * into Tinkers tool ingredients on the server and in the client copy, and a broken tool ingredient
 * drops only its own recipe.
 */
package com.example.tinkersonly;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RecipeReloadTest extends ServerTest {
    /** Writes a data pack, then boots; the host's JSON reader is lenient, so single quotes do. */
    @BeforeAll
    static void boot() throws Exception {
        String tool = "{'type': 'tinkersonly:tinkers_tool', 'tools': ";
        recipe("tconstruct:pickaxe", "'type': 'minecraft:crafting_shaped', 'pattern': ['#'], "
                + "'key': {'#': {'item': 'stick'}}, 'result': {'item': 'iron_pickaxe'}");
        recipe("test:shaped_pickaxe", "'type': 'minecraft:crafting_shaped', 'pattern': ['P#'], "
                + "'key': {'P': {'item': 'iron_pickaxe'}, '#': {'item': 'stick'}}, 'result': 'diamond'");
        recipe("test:smithing_sword", "'type': 'minecraft:smithing_transform', 'template': {'item': "
                + "'netherite_upgrade_smithing_template'}, 'base': {'item': 'diamond_sword'}, "
                + "'addition': {'item': 'diamond'}, 'result': 'diamond'");
        shapeless("shapeless_sword", "{'item': 'diamond_sword'}, {'item': 'stick'}");
        shapeless("either_pickaxe", "[{'item': 'wooden_pickaxe'}, {'item': 'iron_pickaxe'}]");
        shapeless("rod", "{'item': 'fishing_rod'}");
        shapeless("uses_tool", tool + "[{'item': 'tconstruct:pickaxe', 'material': 'tconstruct:iron'}]}");
        shapeless("bad_item", tool + "[{'item': 'tconstruct:nothing'}]}");
        shapeless("no_tools", tool + "[]}");
        // Called by hand because this static boot hides ServerTest's, which JUnit then doesn't
        // run; it must follow the writes above so the reload finds the pack.
        ServerTest.boot();
    }

    private static void shapeless(String name, String ingredients) throws Exception {
        recipe("test:" + name, "'type': 'minecraft:crafting_shapeless', 'ingredients': ["
                + ingredients + "], 'result': 'diamond'");
    }

    private static void recipe(String id, String body) throws Exception {
        // An id becomes a path with its colon swapped for /recipes/, so tconstruct:pickaxe is
        // written to datapacks/test/data/tconstruct/recipes/pickaxe.json.
        Path file = gameDir.resolve("datapacks/test/data/" + id.replace(":", "/recipes/") + ".json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "{" + body + "}");
    }

    private static boolean exists(String id) {
        // showRecipe prints "No recipe <id>" for a missing recipe; any other output means it
        // loaded.
        return !run("recipe " + id).startsWith("No recipe");
    }

    @Test
    void reloadRemovesGearRecipesAndRewritesGearIngredients() {
        // The iron pickaxe and netherite sword recipes must be removed. Wooden gear, the pack's
        // own tconstruct:pickaxe recipe (whose result is an iron pickaxe), a trim recipe and a
        // smelting recipe must stay.
        assertFalse(exists("minecraft:iron_pickaxe"));
        assertFalse(exists("minecraft:netherite_sword_smithing"));
        for (String id : List.of("minecraft:wooden_pickaxe", "tconstruct:pickaxe",
                "minecraft:coast_armor_trim_smithing_template_smithing_trim",
                "minecraft:iron_ingot_from_smelting_raw_iron")) {
            assertTrue(exists(id), id);
        }
        // The "server:" line prints an ingredient as JSON; the shaped recipe's iron pickaxe key is
        // expected as an iron Tinkers pickaxe with three slots.
        assertTrue(run("recipe test:shaped_pickaxe").contains(
                "server: {\"type\":\"tinkersonly:tinkers_tool\",\"tools\":[{\"item\":"
                + "\"tconstruct:pickaxe\",\"material\":\"tconstruct:iron\",\"slots\":3}]}"));
        String cobaltSword = "\"item\":\"tconstruct:sword\",\"material\":\"tconstruct:cobalt\"";
        assertTrue(run("recipe test:shapeless_sword").contains(cobaltSword));
        assertTrue(run("recipe test:smithing_sword").contains(cobaltSword));
        // A choice of wooden or iron pickaxe is expected unchanged, the iron one included.
        assertTrue(run("recipe test:either_pickaxe").contains(
                "server: [{\"item\":\"minecraft:wooden_pickaxe\"},{\"item\":\"minecraft:iron_pickaxe\"}]"));
    }

    @Test
    void toolIngredientSurvivesTheSyncAndMatchesByMaterial() {
        // The "client:" line shows the copy read back from the sync buffer: one pickaxe whose
        // tic_materials repeat the iron material three times, once per slot.
        assertTrue(run("recipe test:uses_tool").contains("client: [1 tconstruct:pickaxe{tic_materials:"
                + "[\"tconstruct:iron\", \"tconstruct:iron\", \"tconstruct:iron\"]}]"));
        // Per these expectations, two materials are enough and a #variant suffix on a material
        // still matches, while copper in the second slot does not.
        assertTrue(run("craft test:uses_tool tconstruct:pickaxe{tic_materials:"
                + "['tconstruct:iron','tconstruct:iron#variant']}")
                .startsWith("Crafted 1 minecraft:diamond"));
        assertTrue(run("craft test:uses_tool tconstruct:pickaxe{tic_materials:"
                + "['tconstruct:iron','tconstruct:copper']}").startsWith("The stacks don't match"));
        // The fishing rod's kind checks its first slot alone, which must be wood.
        assertTrue(run("craft test:rod tconstruct:fishing_rod{tic_materials:"
                + "['tconstruct:wood','tconstruct:iron']}").startsWith("Crafted"));
        assertTrue(run("craft test:rod tconstruct:fishing_rod{tic_materials:"
                + "['tconstruct:iron','tconstruct:wood']}").startsWith("The stacks don't match"));
    }

    @Test
    void aBrokenToolIngredientSkipsOnlyItsRecipe() {
        // The loader logs and skips a recipe whose parse throws, so an unknown tool item or an
        // empty tools list must cost only that recipe.
        assertFalse(exists("test:bad_item"));
        assertFalse(exists("test:no_tools"));
        assertTrue(exists("test:uses_tool"));
    }
}
