// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.color.IBlockColor, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.color;

public interface IBlockColor {
    /** getColor */
    int func_186720_a(net.minecraft.block.BlockState state, net.minecraft.world.IEnviromentBlockReader world, net.minecraft.util.math.BlockPos pos, int tintIndex);
}
