// Stand-in for the host: Minecraft's entity.
package net.minecraft.world.entity;

/** A trader or other entity; the stand-in host spawns none. */
public class Entity {
}
