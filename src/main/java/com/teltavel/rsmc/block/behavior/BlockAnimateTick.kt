package com.teltavel.rsmc.block.behavior

import net.minecraft.block.BlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import java.util.Random

/** The particles a block gives off on the client. */
fun interface BlockAnimateTick {
    /**
     * A fun interface, so a lambda such as NO_ANIMATE_TICK can implement it.
     */
    fun animateTick(state: BlockState, world: World, pos: BlockPos, rand: Random)
}

/** No particles. */
val NO_ANIMATE_TICK = BlockAnimateTick { _, _, _, _ -> }
