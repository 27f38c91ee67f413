/*
 * A planks block whose only behaviour is passing client display ticks to the BlockAnimateTick it
 * was built with.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import java.util.Random

/** Planks of a wood, with the wood's particles. */
class BlockPlanks(properties: Properties, private val particles: BlockAnimateTick) : Block(properties) {
    override fun func_180655_c(state: BlockState, world: World, pos: BlockPos, rand: Random) =
        particles.animateTick(state, world, pos, rand)
}
