// Stand-in for the host: Minecraft's loot condition.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

import net.minecraft.world.level.storage.loot.LootContext;

/** A condition on the loot being rolled. */
public interface LootItemCondition extends Predicate<LootContext> {
}
