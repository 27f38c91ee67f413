// Stand-in for Minecraft/Forge's net.minecraft.world.ITickList, not the real class: only the members RSMC uses.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

public interface ITickList<T> {
    boolean isTickScheduled(BlockPos pos, T target);

    default boolean func_205359_a(BlockPos pos, T target) { return isTickScheduled(pos, target); }

    void scheduleTick(BlockPos pos, T target, int delay);

    default void func_205360_a(BlockPos pos, T target, int delay) { scheduleTick(pos, target, delay); }
}
