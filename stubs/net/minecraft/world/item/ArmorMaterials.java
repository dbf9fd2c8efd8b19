// Stand-in for the host: Minecraft's vanilla armour materials.
package net.minecraft.world.item;

/** The vanilla armour materials. */
public enum ArmorMaterials implements ArmorMaterial {
    LEATHER, CHAIN, IRON, GOLD, DIAMOND, TURTLE, NETHERITE
}
