// Stand-in for Minecraft/Forge's net.minecraft.block.SaplingBlock, not the real class: only the members RSMC uses.
package net.minecraft.block;

import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class SaplingBlock extends Block implements net.minecraftforge.common.IPlantable {
    public static final IntegerProperty STAGE = BlockStateProperties.STAGE_0_1;
    public static final IntegerProperty field_176479_b = STAGE;

    /**
     * Takes only properties; Minecraft's sapling also takes the tree it grows.
     */
    protected SaplingBlock(Properties properties) {
        super(properties);
        func_180632_j(field_176227_L.func_177621_b().func_206870_a(STAGE, 0));
    }

    @Override protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(STAGE); }
}
