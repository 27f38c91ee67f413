// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.color.BlockColors, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.color;

/** The tint of each block's layers, from the colour handlers registered for it; a block without one is untinted (-1). */
public class BlockColors {
    private final java.util.Map<net.minecraft.block.Block, IBlockColor> colors = new java.util.HashMap<>();

    /** register */
    public void func_186722_a(IBlockColor color, net.minecraft.block.Block... blocks) {
        for (net.minecraft.block.Block block : blocks) colors.put(block, color);
    }

    /** getColor */
    public int func_216860_a(net.minecraft.block.BlockState state, net.minecraft.world.IEnviromentBlockReader world, net.minecraft.util.math.BlockPos pos, int tintIndex) {
        IBlockColor color = colors.get(state.func_177230_c());
        return color == null ? -1 : color.func_186720_a(state, world, pos, tintIndex);
    }
}
