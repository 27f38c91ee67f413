/*
 * Builds a yew with a straight trunk, a random set of short branches tipped with leaves, and a
 * leaf dome on top. generate runs trunk, branches, then leaves. Branch count, levels and lengths
 * all derive from heightShift, which is height minus 5.
 */
package com.teltavel.rsmc.world.gen.feature.tree

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import net.minecraft.block.RotatedPillarBlock
import net.minecraft.util.Direction
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import kotlin.random.asKotlinRandom

class YewTreeFeature : RSMCTreeFeature {

    constructor(doBlockNotifyOnPlace: Boolean, wood: WoodItemKit<*>) : super(doBlockNotifyOnPlace, wood)

    companion object {
        private const val MIN_HEIGHT = 7
        private const val MAX_HEIGHT = 14

        // Branch sizing variables
        private const val MIN_BRANCH_HEIGHT = 3
        // For MAX branch height use (height - 2 - MIN_BRANCH_HEIGHT)

        private const val MAX_BRANCH_LENGTH = 3

        private const val LEAF_RADIUS = 2
        private const val LEAF_RADIUS_SQ = LEAF_RADIUS * LEAF_RADIUS

        private const val SHUFFLE_COUNT = 7

        private val BRANCH_DIRECTIONS = arrayOf(
            Direction.NORTH,
            Direction.EAST,
            Direction.SOUTH,
            Direction.WEST
        )
    }

    /**
     * The upper bound is exclusive, so heights are 7 to 13.
     */
    override fun getHeight(rand: java.util.Random): Int = rand.asKotlinRandom().nextInt(MIN_HEIGHT, MAX_HEIGHT)

    override fun generate(world: IWorld, rand: java.util.Random, pos: BlockPos, height: Int) {
        generateTrunk(height, world, pos)
        generateBranches(height, rand, world, pos)
        generateLeaves(world, pos, height)
    }

    private fun generateBranches(height: Int, rand: java.util.Random, world: IWorld, pos: BlockPos) {
        val heightShift = height - 2 - MIN_BRANCH_HEIGHT
        // heightShift is 2 to 8, so branchCount is 0 to heightShift-1. Zero means the tree gets no
        // branches.
        val branchCount = rand.nextInt(heightShift)

        if (branchCount == 0)
            return

        val possibleBranches = mutableListOf<Pair<Int, Direction>>()
        val randomOffset = rand.nextInt(2)

        // Each of the heightShift-1 levels offers two candidates whose direction indices differ by
        // 2 mod 4. The index advances by one per level, and randomOffset (0 or 1) picks the
        // starting index. This keeps the candidates at least as many as branchCount.
        for (branchHeight in 0 until heightShift - 1) {
            val directionIndex = branchHeight + randomOffset
            possibleBranches.add(branchHeight to Direction.byIndex(directionIndex % 4))
            possibleBranches.add(branchHeight to Direction.byIndex((directionIndex + 2) % 4))
        }

        // take then keeps branchCount distinct candidates, so one level can get both of its
        // branches.
        for (i in 0 until SHUFFLE_COUNT) {
            possibleBranches.shuffle(rand)
        }

        val branches = possibleBranches.take(branchCount)
        for ((h, d) in branches) {
            // Lower branches are longer: (heightShift-h)/heightShift is scaled to 3 and rounded
            // with rint, which rounds halves to even. With heightShift 6, h 0 gives 3, and h 1
            // gives 2.5, which rounds to 2. Each branch sits at y h+3.
            val branchLength = Math.rint(((heightShift - h).toDouble() / heightShift) * MAX_BRANCH_LENGTH).toInt()

            if (branchLength == 0)
                continue

            generateBranch(world, pos, h + MIN_BRANCH_HEIGHT, branchLength, d)
        }
    }

    private fun generateTrunk(height: Int, world: IWorld, pos: BlockPos) {
        // The range is inclusive, giving height+1 trunk blocks. The top block is at y = height,
        // where the leaf dome starts.
        for (h in 0..height)
            world.trunk(pos.up(h))
    }


    private fun generateLeaves(world: IWorld, pos: BlockPos, height: Int) {
        for (x in -LEAF_RADIUS..LEAF_RADIUS) {
            val x2 = x * x
            for (z in -LEAF_RADIUS..LEAF_RADIUS) {
                val z2 = z * z
                for (y in 0..LEAF_RADIUS) {
                    // This is the upper half-ball of radius 2 above the trunk top: 13 positions at
                    // y 0, 9 at y 1 and 1 at y 2, for 23 in all.
                    if (x2 + (y * y) + z2 > LEAF_RADIUS_SQ)
                        continue

                    world.leaf(pos.add(x, y + height, z))
                }
            }
        }
    }

    /**
     * Removes whatever occupies pos, then places a yew log oriented along direction, using flag 2.
     */
    private fun IWorld.branch(pos: BlockPos, direction: Direction) {
        removeBlock(pos, false)
        this.setBlockState(
            pos,
            ItemLibrary.kit_wood_yew.log_gen.defaultState.with(
                RotatedPillarBlock.AXIS,
                direction.axis
            ), 2
        )
    }

    private fun generateBranch(
        world: IWorld,
        pos: BlockPos,
        height: Int,
        length: Int,
        dir: Direction
    ) {
        // Create the branch
        for (o in 1..length)
            // Logs run from one to length blocks out from the trunk, at the given height above
            // pos.
            world.branch(pos.add(o * dir.xOffset, height, o * dir.zOffset), dir)

        val endOfBranch = pos.add(length * dir.xOffset, height, length * dir.zOffset)

        // Leaves go above the branch end and on its four horizontal sides.
        world.leaf(endOfBranch.up())

        for (direction in BRANCH_DIRECTIONS)
            world.leaf(endOfBranch.offset(direction))
    }

}
