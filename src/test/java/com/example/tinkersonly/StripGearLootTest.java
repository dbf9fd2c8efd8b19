/*
 * Feeds stacks through the loaded global loot modifiers, both by the console's loot command and by
 * calling applyLoot directly with a fixed roll. It checks that gear in chest loot turns into a
 * Tinkers part of the matching material, while other stacks and a non-chest table are left as they
 * were.
 */
package com.example.tinkersonly;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class StripGearLootTest extends ServerTest {
    @Test
    void chestLootSwapsStrippedGearForParts() {
        String[] loot = run("loot minecraft:chests/simple_dungeon minecraft:iron_pickaxe "
                + "minecraft:diamond_helmet minecraft:wooden_sword minecraft:bread").split("\n");
        // One output line per input stack: the pickaxe becomes an iron pickaxe part, the diamond
        // helmet a cobalt armor part, and the wooden sword and bread pass through.
        assertEquals(4, loot.length);
        assertTrue(loot[0].matches("1 tconstruct:(pick_head|tool_binding|tool_handle)"
                + "\\{Material:\"tconstruct:iron\"}"), loot[0]);
        assertTrue(loot[1].matches("1 tconstruct:(helmet_plating|maille)"
                + "\\{Material:\"tconstruct:cobalt\"}"), loot[1]);
        assertEquals("1 minecraft:wooden_sword", loot[2]);
        assertEquals("1 minecraft:bread", loot[3]);
        assertEquals("1 minecraft:iron_pickaxe\n1 minecraft:diamond_helmet\n", run(
                "loot minecraft:entities/zombie minecraft:iron_pickaxe minecraft:diamond_helmet"));
    }

    @Test
    void partsFollowTheItemsNameKindAndRoll() {
        assertTrue(run("loot minecraft:chests/a thesilverage:silver_sword")
                .matches("1 tconstruct:(small_blade|tool_handle)\\{Material:\"tconstruct:silver\"}\n"));
        assertTrue(run("loot minecraft:chests/a minecraft:bow").matches("1 tconstruct:((bow_limb|bow_grip)"
                + "\\{Material:\"tconstruct:wood\"}|bowstring\\{Material:\"tconstruct:string\"})\n"));
        // The random source here answers every bound with the given roll. A roll of 59 still picks
        // the pickaxe's first part, 60 its second and 119 its third.
        assertEquals("tconstruct:pick_head", partForRoll(59));
        assertEquals("tconstruct:tool_binding", partForRoll(60));
        assertEquals("tconstruct:tool_handle", partForRoll(119));
    }

    private static String partForRoll(int roll) {
        ItemStack pickaxe =
                new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("iron_pickaxe")));
        ItemStack part = server.applyLoot(new ResourceLocation("chests/simple_dungeon"),
                ObjectArrayList.of(pickaxe), bound -> roll).get(0);
        return ForgeRegistries.ITEMS.getKey(part.m_41720_()).toString();
    }
}
