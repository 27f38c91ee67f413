// Stand-in for Minecraft/Forge's net.minecraft.block.ILiquidContainer, not the real class: only the members RSMC uses.
package net.minecraft.block;

import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.IFluidState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;

public interface ILiquidContainer {
    boolean func_204510_a(IBlockReader world, BlockPos pos, BlockState state, Fluid fluid);

    boolean func_204509_a(IWorld world, BlockPos pos, BlockState state, IFluidState fluidState);
}
