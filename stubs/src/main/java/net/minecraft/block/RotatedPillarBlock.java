// Stand-in for Minecraft/Forge's net.minecraft.block.RotatedPillarBlock, not the real class: only the members RSMC uses.
package net.minecraft.block;

import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;

public class RotatedPillarBlock extends Block {
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.AXIS;
    public static final EnumProperty<Direction.Axis> field_176298_M = AXIS;

    public RotatedPillarBlock(Properties properties) {
        super(properties);
        func_180632_j(field_176227_L.func_177621_b().func_206870_a(AXIS, Direction.Axis.Y));
    }

    @Override protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(AXIS); }
}
