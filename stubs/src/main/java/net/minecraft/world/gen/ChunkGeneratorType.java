// Stand-in for Minecraft/Forge's net.minecraft.world.gen.ChunkGeneratorType, not the real class: only the members RSMC uses.
package net.minecraft.world.gen;

public class ChunkGeneratorType<C extends GenerationSettings, T extends ChunkGenerator<C>> {
}
