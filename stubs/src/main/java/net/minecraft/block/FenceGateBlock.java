// Stand-in for Minecraft/Forge's net.minecraft.block.FenceGateBlock, not the real class: only the members RSMC uses.
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class FenceGateBlock extends Block {
    public static final DirectionProperty HORIZONTAL_FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty OPEN = BlockStateProperties.OPEN;

    public FenceGateBlock(Properties properties) { super(properties); }

    /**
     * Only facing and open; Minecraft's fence gate also has powered and in_wall.
     */
    @Override protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(HORIZONTAL_FACING, OPEN); }
}
