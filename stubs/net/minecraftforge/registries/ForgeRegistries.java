// Stand-in for the host: Forge's registries.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.loot.IGlobalLootModifier;

/** The registries the mod reads or fills. */
public final class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS =
            new ForgeRegistry<>(new ResourceLocation("item"), Items.f_41852_);
    /** Recipe serializers: the stand-in host reads recipe JSON itself, so this stays empty. */
    public static final ForgeRegistry<Object> RECIPE_SERIALIZERS =
            new ForgeRegistry<>(new ResourceLocation("recipe_serializer"), null);
    public static final ForgeRegistry<Codec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
            new ForgeRegistry<>(new ResourceLocation("forge", "global_loot_modifier_serializers"), null);

    private ForgeRegistries() {}

    /** The registries' keys. */
    public static final class Keys {
        public static final ResourceKey<ForgeRegistry<Object>> RECIPE_SERIALIZERS =
                ForgeRegistries.RECIPE_SERIALIZERS.key();
        public static final ResourceKey<ForgeRegistry<Codec<? extends IGlobalLootModifier>>>
                GLOBAL_LOOT_MODIFIER_SERIALIZERS = ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.key();

        private Keys() {}
    }
}
