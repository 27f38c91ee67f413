// Stand-in for Minecraft/Forge's net.minecraft.world.gen.ChunkGenerator, not the real class: only the members RSMC uses.
package net.minecraft.world.gen;

public class ChunkGenerator<C extends GenerationSettings> {
}
