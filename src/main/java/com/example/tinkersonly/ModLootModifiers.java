/*
 * Creates a deferred register for global loot modifier codecs under the "tinkersonly" namespace
 * and registers StripGearLootModifier's codec in it as "strip_gear".
 */
package com.example.tinkersonly;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Global loot modifiers for the addon. */
public final class ModLootModifiers {

    /**
     * Entries take effect only after this register is attached to the mod event bus.
     */
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS,
                    "tinkersonly");

    /** Codec of the gear-stripping loot modifier. */
    public static final RegistryObject<Codec<StripGearLootModifier>> STRIP_GEAR =
            LOOT_MODIFIERS.register("strip_gear", StripGearLootModifier.CODEC);

    /**
     * Used only as a static holder.
     */
    private ModLootModifiers() {}
}
