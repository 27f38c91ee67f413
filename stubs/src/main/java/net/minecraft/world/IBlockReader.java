// Stand-in for Minecraft/Forge's net.minecraft.world.IBlockReader, not the real class: only the members RSMC uses.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.fluid.IFluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public interface IBlockReader {
    BlockState getBlockState(BlockPos pos);

    default BlockState func_180495_p(BlockPos pos) { return getBlockState(pos); }

    TileEntity getTileEntity(BlockPos pos);

    default TileEntity func_175625_s(BlockPos pos) { return getTileEntity(pos); }

    default IFluidState getFluidState(BlockPos pos) { return func_180495_p(pos).getFluidState(); }

    default IFluidState func_204610_c(BlockPos pos) { return getFluidState(pos); }

    default int getHeight() { return 256; }
}
