/*
 * Registers the /tinkersonly list command through the Forge command event and, when it runs, scans
 * every registered item and keeps those that RecipeStripper.isStrippedItem reports as blocked.
 * Their full ids are grouped by namespace in a TreeMap, so namespaces come out in alphabetical
 * order, and each group is then sorted. The same grouped data feeds two outputs: a short
 * per-namespace chat summary, and a line list that is logged and then written to a file. The
 * command result is the number of blocked items.
 */
package com.example.tinkersonly;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

/**
 * {@code /tinkersonly list} — prints every item the mod strips (see
 * {@link RecipeStripper#isStrippedItem}), grouped by namespace, and writes the
 * full list to the log and to {@code tinkersonly_blocked_items.txt} in the
 * game directory.
 *
 * <p>The list is built from the item registry at command time.
 */
@Mod.EventBusSubscriber(modid = "tinkersonly", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class BlockedItemsCommand {

    private static final Logger LOGGER = LogUtils.getLogger();

    private BlockedItemsCommand() {}

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // "list" is attached as a child of the "tinkersonly" literal, and the root has no executor
        // of its own, so only the two-word form runs anything.
        event.getDispatcher().register(
                Commands.m_82127_("tinkersonly")
                        // No permission requirement.
                        .then(Commands.m_82127_("list").executes(ctx -> list(ctx.getSource()))));
    }

    private static int list(CommandSourceStack source) {
        // Namespace -> sorted item ids.
        Map<String, List<String>> byMod = new TreeMap<>();
        // Each registry entry is visited once, so total equals the sum of all group sizes.
        int total = 0;
        for (Map.Entry<ResourceKey<Item>, Item> entry : ForgeRegistries.ITEMS.getEntries()) {
            Item item = entry.getValue();
            if (!RecipeStripper.isStrippedItem(item)) continue;
            ResourceLocation id = entry.getKey().m_135782_();
            // The group list is created the first time a namespace appears and stores full
            // "namespace:path" ids.
            byMod.computeIfAbsent(id.m_135827_(), k -> new ArrayList<>()).add(id.toString());
            total++;
        }
        // Ids in a group share the same prefix, so plain string order sorts by path, for example
        // "minecraft:iron_axe" before "minecraft:iron_sword".
        byMod.values().forEach(list -> list.sort(String::compareTo));

        // Build the log/file dump once, so console and file agree.
        List<String> lines = new ArrayList<>();
        lines.add("Items blocked by Tinkers Only (" + total + "):");
        for (Map.Entry<String, List<String>> group : byMod.entrySet()) {
            // A blank line separates each namespace header from the previous group.
            lines.add("");
            lines.add("# " + group.getKey() + " (" + group.getValue().size() + ")");
            lines.addAll(group.getValue());
        }
        // total changes inside the loop, so the lambda below needs this effectively final copy.
        final int count = total;
        source.m_288197_(() -> Component.m_237113_(
                "Tinkers Only blocks " + count + " items:"), false);
        for (Map.Entry<String, List<String>> group : byMod.entrySet()) {
            // Strip the namespace for the in-game list.
            List<String> shortNames = group.getValue().stream()
                    .map(id -> id.substring(id.indexOf(':') + 1))
                    .toList();
            // Each namespace becomes one chat message, with paths cut after the first ':', so
            // "minecraft:iron_sword" shows as "iron_sword".
            source.m_288197_(() -> Component.m_237113_(
                    group.getKey() + " (" + group.getValue().size() + "): "
                            + String.join(", ", shortNames)), false);
        }
        // Logging happens before the file write, so the full list reaches the log even if the
        // write below fails.
        lines.forEach(LOGGER::info);

        Path out = FMLPaths.GAMEDIR.get().resolve("tinkersonly_blocked_items.txt");
        try {
            // Files.write creates the file or truncates an existing one, so each run replaces the
            // previous list.
            Files.write(out, lines);
            source.m_288197_(() -> Component.m_237113_(
                    "Full list saved to " + out.toAbsolutePath()), false);
        } catch (IOException e) {
            LOGGER.warn("Could not write {}", out, e);
            // The message can point to latest.log because the list was already logged above.
            source.m_81352_(Component.m_237113_(
                    "Could not write the list file (see log); the list is in latest.log."));
        }
        // The command result is the blocked-item count, which is 0 when nothing matches.
        return total;
    }
}
