// Stand-in for Minecraft/Forge's net.minecraft.world.IEnviromentBlockReader, not the real class: only the members RSMC uses.
package net.minecraft.world;

public interface IEnviromentBlockReader extends IBlockReader {
}
