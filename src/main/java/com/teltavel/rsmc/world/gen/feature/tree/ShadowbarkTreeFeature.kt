/*
 * Grows a tall, crooked tree. It has a three-block base, then a one-block-wide stem that climbs a
 * step at a time and sometimes jogs sideways, ending in a leaf dome. getHeight's value sets both
 * the stem length and the crown radius.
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

class ShadowbarkTreeFeature : RSMCTreeFeature {
    constructor(doBlockNotifyOnPlace: Boolean, wood: WoodItemKit<*>) : super(doBlockNotifyOnPlace, wood)

    companion object {
        private const val MIN_HEIGHT = 10
        private const val MAX_HEIGHT = 20

        private const val MIN_RADIUS = 2
        private const val MAX_RADIUS = 4

        private val DIRECTIONS = arrayOf(
            Direction.NORTH,
            Direction.EAST,
            Direction.SOUTH,
            Direction.WEST
        )
    }

    /**
     * Height is uniform over 10 to 20 inclusive.
     */
    override fun getHeight(rand: java.util.Random): Int = rand.nextInt(MAX_HEIGHT - MIN_HEIGHT + 1) + MIN_HEIGHT

    override fun generate(world: IWorld, rand: java.util.Random, pos: BlockPos, height: Int) {
        for (y in 0 until 3) {
            world.trunk(pos.up(y))
        }

        // Top part
        var loc = pos.up(2)

        // The stem starts as UP, whose opposite DOWN is not in DIRECTIONS, so the first jog may go
        // any of the four ways. A jog never directly reverses the jog just before it.
        var dir = Direction.UP
        for (y in 3..height) {
            // Each of the height-2 steps turns sideways with a one-in-four chance and otherwise
            // rises. loc ends at the crown centre.
            dir = if (rand.nextInt(4) == 0)
                DIRECTIONS.filter { it != dir.opposite }.random(rand.asKotlinRandom())
            else
                Direction.UP

            loc = loc.offset(dir)

            world.branch(loc, dir)

        }

        // Integer division maps height to radius: 10–14 give 2, 15–19 give 3 and 20 gives 4. For
        // example, 15 gives 5*2/10 = 1, plus 2.
        val rad = ((height - MIN_HEIGHT) * (MAX_RADIUS - MIN_RADIUS)) / (MAX_HEIGHT - MIN_HEIGHT) + MIN_RADIUS
        val rad2 = rad * rad

        for (x in -rad..rad) {
            val x2 = x * x
            for (z in -rad..rad) {
                val z2 = z * z
                // y never goes below 0, so the crown is the upper half of a ball of radius rad
                // around the stem's end.
                for (y in 0..rad) {
                    if (x2 + (y * y) + z2 > rad2)
                        continue

                    world.leaf(loc.add(x, y, z))
                }
            }
        }
    }

    /**
     * Clears the spot, then places the shadowbark log with its axis along the step direction,
     * using flag 2.
     */
    private fun IWorld.branch(pos: BlockPos, direction: Direction) {
        removeBlock(pos, false)
        this.setBlockState(
            pos,
            ItemLibrary.kit_wood_shadowbark.log_gen.defaultState.with(
                RotatedPillarBlock.AXIS,
                direction.axis
            ), 2
        )
    }

    /**
     * rad grows from 0 to 3 as y nears height, and the trunk block is pushed rad+1 to rad+3 blocks
     * along direction. Leaves fill only points strictly inside rad, so rad 0 gives none.
     */
    private fun setMovedTrunk(world: IWorld, rand: java.util.Random, pos: BlockPos, y: Int, height: Int) {
        val rad = 3 * y / height
        val rad2 = rad * rad
        val amt = rad + rand.nextInt(3) + 1

        val direction = Direction.byIndex(rand.nextInt(4))
        val xOff = amt * direction.xOffset
        val zOff = amt * direction.zOffset

        world.trunk(pos.add(xOff, y, zOff))
        for (x in -rad..rad) {
            val x2 = x * x
            for (z in -rad..rad) {
                val z2 = z * z
                for (h in -rad..rad) {
                    if (x2 + (h * h) + z2 >= rad2)
                        continue

                    world.leaf(pos.add(xOff + x, y + h, zOff + z))
                }
            }
        }
    }

}
