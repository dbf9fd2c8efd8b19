// Stand-in for the host: Minecraft's armour item.
package net.minecraft.world.item;

/** A piece of armour of a material, worn in one slot. */
public class ArmorItem extends Item {

    /** The slot the piece is worn in. */
    public enum Type {
        HELMET, CHESTPLATE, LEGGINGS, BOOTS
    }

    private final ArmorMaterial material;
    private final Type type;

    public ArmorItem(ArmorMaterial material, Type type) {
        this.material = material;
        this.type = type;
    }

    /** getMaterial */
    public ArmorMaterial m_40401_() {
        return material;
    }

    /** getType */
    public Type m_266204_() {
        return type;
    }
}
