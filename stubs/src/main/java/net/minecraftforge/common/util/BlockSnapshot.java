// Stand-in for Forge's net.minecraftforge.common.util.BlockSnapshot, not the real class: only the members RSMC uses.
package net.minecraftforge.common.util;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

/** A block position as it was before a change. */
public class BlockSnapshot {
    private final IWorld world;
    private final BlockPos pos;
    private final BlockState replacedBlock;

    public BlockSnapshot(IWorld world, BlockPos pos, BlockState replacedBlock) {
        this.world = world;
        this.pos = pos;
        this.replacedBlock = replacedBlock;
    }

    public IWorld getWorld() {
        return world;
    }

    public BlockPos getPos() {
        return pos;
    }

    public BlockState getReplacedBlock() {
        return replacedBlock;
    }
}
