// Stand-in for Minecraft/Forge's net.minecraft.state.properties.BlockStateProperties, not the real class: only the members RSMC uses.
package net.minecraft.state.properties;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.util.Direction;

public class BlockStateProperties {
    public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.create("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    public static final DirectionProperty field_208157_J = HORIZONTAL_FACING;
    public static final EnumProperty<Direction.Axis> AXIS = EnumProperty.create("axis", Direction.Axis.class);
    public static final EnumProperty<Direction.Axis> field_208148_A = AXIS;
    public static final IntegerProperty STAGE_0_1 = IntegerProperty.create("stage", 0, 1);
    public static final IntegerProperty field_208137_al = STAGE_0_1;
    public static final IntegerProperty DISTANCE_1_7 = IntegerProperty.create("distance", 1, 7);
    public static final IntegerProperty field_208514_aq = DISTANCE_1_7;
    public static final BooleanProperty PERSISTENT = BooleanProperty.create("persistent");
    public static final BooleanProperty field_208189_an = PERSISTENT;
    public static final BooleanProperty WATERLOGGED = BooleanProperty.create("waterlogged");
    public static final BooleanProperty field_208198_y = WATERLOGGED;
    public static final BooleanProperty OPEN = BooleanProperty.create("open");
    public static final BooleanProperty field_208193_t = OPEN;
}
