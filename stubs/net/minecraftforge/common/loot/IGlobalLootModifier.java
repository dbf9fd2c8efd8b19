// Stand-in for the host: Forge's global loot modifier.
package net.minecraftforge.common.loot;

import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

/** Changes what every loot table rolls. */
public interface IGlobalLootModifier {
    /** The codec this modifier is read with. */
    Codec<? extends IGlobalLootModifier> codec();

    /** The loot after this modifier. */
    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
