// Stand-in for Minecraft/Forge's net.minecraft.util.Rotation, not the real class: only the members RSMC uses.
package net.minecraft.util;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    /** Turns the direction (horizontal ones only) by this rotation. */
    public Direction rotate(Direction facing) {
        if (facing.getAxis() == Direction.Axis.Y) return facing;
        int steps = this == CLOCKWISE_90 ? 1 : this == CLOCKWISE_180 ? 2 : this == COUNTERCLOCKWISE_90 ? 3 : 0;
        return Direction.byHorizontalIndex(facing.getHorizontalIndex() + steps);
    }
}
