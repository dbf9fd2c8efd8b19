/*
 * Runs on the client only: for each tooltip event, it checks the stack's item with
 * RecipeStripper.isStrippedItem and appends one red line to the tooltips of blocked items.
 */
package com.example.tinkersonly;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only tooltip addition: every stripped item's tooltip gets a red line
 * noting that it is uncraftable.
 */
@Mod.EventBusSubscriber(modid = "tinkersonly", bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT)
public final class ClientTooltips {

    /** Hardcoded English text. */
    private static final Component UNCRAFTABLE_LINE =
            Component.m_237113_("Item uncraftable, look for the Tinkers Construct version")
                    .m_130940_(ChatFormatting.RED);

    private ClientTooltips() {}

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        // The same shared Component instance is appended to each matching tooltip, and other
        // items' tooltips are left unchanged.
        if (RecipeStripper.isStrippedItem(event.getItemStack().m_41720_())) {
            event.getToolTip().add(UNCRAFTABLE_LINE);
        }
    }
}
