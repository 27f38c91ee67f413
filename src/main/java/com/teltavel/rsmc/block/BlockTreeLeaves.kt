/*
 * Leaves that keep LeavesBlock's behaviour but replace the client display tick with the given
 * particles. super is not called there, so the base's own display effects do not run.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import net.minecraft.block.BlockState
import net.minecraft.block.LeavesBlock
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import java.util.Random

/** Leaves of a wood, with the wood's particles. */
class BlockTreeLeaves(properties: Properties, private val particles: BlockAnimateTick) : LeavesBlock(properties) {
    override fun func_180655_c(state: BlockState, world: World, pos: BlockPos, rand: Random) =
        particles.animateTick(state, world, pos, rand)
}
