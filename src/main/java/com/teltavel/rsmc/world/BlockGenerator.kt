package com.teltavel.rsmc.world

import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import java.util.Random

/** Places a grown plant or tree at a position, without checking the ground. */
interface BlockGenerator {
    /**
     * [pos] is where the plant itself goes, not the ground under it.
     */
    fun generate(world: IWorld, rand: Random, pos: BlockPos)
}
