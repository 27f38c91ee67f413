/*
 * On random ticks the server gives the sapling a 1 in GROWTH_CHANCE chance to remove itself and
 * run its BlockGenerator at the same position. Client display ticks go to the given
 * BlockAnimateTick.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import java.util.Random

/** A sapling left by the last log of a tree: on random ticks it grows back into the tree. */
class BlockSapling<T : BlockGenerator>(
    private val feature: T,
    properties: Properties,
    private val particles: BlockAnimateTick
) : Block(properties) {

    override fun func_196267_b(state: BlockState, world: World, pos: BlockPos, random: Random) {
        // nextInt(7) is 0 on about one random tick in 7; the client never grows the tree.
        if (world.field_72995_K || random.nextInt(GROWTH_CHANCE) != 0) return
        // The sapling is cleared before generating, so the feature starts from an empty spot at
        // pos.
        world.func_217377_a(pos, false)
        feature.generate(world, random, pos)
    }

    override fun func_180655_c(state: BlockState, world: World, pos: BlockPos, rand: Random) =
        particles.animateTick(state, world, pos, rand)

    private companion object {
        const val GROWTH_CHANCE = 7
    }
}
