// Stand-in for Minecraft/Forge's net.minecraft.world.gen.Heightmap, not the real class: only the members RSMC uses.
package net.minecraft.world.gen;

public class Heightmap {
    public enum Type {
        WORLD_SURFACE_WG, WORLD_SURFACE, OCEAN_FLOOR_WG, OCEAN_FLOOR, MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES
    }
}
