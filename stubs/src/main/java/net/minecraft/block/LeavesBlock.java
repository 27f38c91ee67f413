// Stand-in for Minecraft/Forge's net.minecraft.block.LeavesBlock, not the real class: only the members RSMC uses.
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class LeavesBlock extends Block {
    public static final IntegerProperty DISTANCE = BlockStateProperties.DISTANCE_1_7;
    public static final IntegerProperty field_208494_a = DISTANCE;
    public static final BooleanProperty PERSISTENT = BlockStateProperties.PERSISTENT;
    public static final BooleanProperty field_208495_b = PERSISTENT;

    public LeavesBlock(Properties properties) {
        super(properties);
        func_180632_j(field_176227_L.func_177621_b().func_206870_a(DISTANCE, 7).func_206870_a(PERSISTENT, false));
    }

    /**
     * Unlike vanilla, leaves here never decay or update their distance.
     */
    @Override public boolean func_149653_t(BlockState state) { return state.func_177229_b(DISTANCE) == 7 && !state.func_177229_b(PERSISTENT); }

    @Override protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(DISTANCE, PERSISTENT); }
}
