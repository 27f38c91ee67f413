/*
 * Builds the earth altar as an enclosed cave: the earth_altar template in the middle, a coarse
 * dirt disc as floor and another as ceiling, a ring wall between them, ten random dirt pillars and
 * up to forty fence-and-torch pylons. generate runs these steps in that order on a server world,
 * after the usual check for the altar block above the center. circle, ring and randomOffset are
 * the shape helpers, and every block write uses flag 2, which sends the change to clients.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random
import kotlin.random.asKotlinRandom
import net.minecraft.block.BlockState
import net.minecraft.block.Blocks
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.feature.template.PlacementSettings
import net.minecraft.world.server.ServerWorld

/**
 *@Description Generate earth runecrafting
 */
object EarthAltarGenerator : AltarGenerator {

    private val center = BlockPos(0, 64, 0)

    /**
     * Template corner at (-14, 61, -14), three blocks below the center.
     */
    private val structurePosition = center.add(-14, -3, -14)

    /**
     * Resolves to (0, 62, -12).
     */
    override val portals = arrayOf(center.add(0, -2, -12))

    /**
     * Radius of the floor, ceiling and wall, in blocks from the center.
     */
    private const val RADIUS = 32

    // Minimum and maximum distances of random offsets from the center
    private const val MINIMUM_OFFSET = 20

    /**
     * Exclusive upper bound for nextInt, so offsets run from 20 to 29.
     */
    private const val MAXIMUM_OFFSET = 30


    // Heights of the floor and ceiling layers relative to the center
    private const val GROUND_OFFSET = -4

    /**
     * Puts the floor at y 60 and the ceiling at y 72.
     */
    private const val CEILING_OFFSET = 8

    override fun generate(world: IWorld) {

        val state = world.getBlockState(center.up())

        if (state.block == ItemLibrary.kit_earth.altar) {
            return
        }

        when (world) {
            is ServerWorld -> {
                val templateManager = world.structureTemplateManager

                val template = templateManager.getTemplate(ResourceLocation("rsmc", "earth_altar")) ?: return
                template.addBlocksToWorld(world, structurePosition, PlacementSettings())

                val dirt = Blocks.COARSE_DIRT.defaultState

                // Generating the floor
                circle(world, this.center.add(0, GROUND_OFFSET, 0), dirt, RADIUS)

                // Generating the ceiling
                circle(world, this.center.add(0, CEILING_OFFSET, 0), dirt, RADIUS)

                // The outer wall connecting the floor & ceiling
                for (h in -3 until 8) {
                    // h runs from -3 to 7, so the wall fills y 61 to 71, the layers strictly
                    // between the floor and the ceiling.
                    val pos = this.center.up(h)
                    ring(world, pos, dirt, RADIUS)
                }

                // Wraps the world's java.util.Random so that the Kotlin range overloads of nextInt
                // can be used.
                val rand = world.rand.asKotlinRandom()

                for (i in 0 until 10) {

                    val pos = randomOffset(this.center, rand)

                    // The upper bound is exclusive, so each pillar radius is 2 or 3.
                    val rad = rand.nextInt(2, 4)

                    // Generating random connecting pillars
                    for (h in -3 until 8) {
                        val layerPos = pos.up(h)
                        circle(world, layerPos, dirt, rad)
                    }

                }

                val fence = ItemLibrary.kit_wood_common.fence.defaultState
                val torch = Blocks.TORCH.defaultState
                val air = Blocks.AIR.defaultState

                // Generating fence pylons and torches
                for (i in 0 until 40) {

                    // Lowered to y 61, the first layer above the floor; pillars are already
                    // placed, so the air check below rejects spots inside them.
                    val pos = randomOffset(this.center, rand).add(0, -3, 0)

                    if (!world.isAirBlock(pos)) {
                        continue // Only place pylons where there is free space
                    }

                    // Clears a 3×3 patch at the pylon's level and the level above, which can cut
                    // into neighboring pillar or template blocks.
                    for (x in -1..1) {
                        for (z in -1..1) {
                            pos.add(x, 0, z).run {
                                world.setBlockState(this, air, 2)
                                world.setBlockState(this.up(), air, 2)
                            }
                        }
                    }

                    world.setBlockState(pos, fence, 2)
                    world.setBlockState(pos.up(), torch, 2)
                }

            }
        }

    }

    private fun ring(world: IWorld, pos: BlockPos, block: BlockState, radius: Int) {

        // Keeps cells whose squared distance lies strictly between r² - r and r² + r, roughly the
        // distances from r - 0.5 to r + 0.5. For r = 32 the bounds are 992 and 1056, so (32, 0) at
        // 1024 and (30, 10) at 1000 are set, while (30, 9) at 981 is not.
        var rp = radius * radius + radius
        var rm = radius * radius - radius

        for (x in -radius..radius) {
            val x2 = x * x
            for (z in -radius..radius) {
                val z2 = z * z
                if (x2 + z2 > rm && x2 + z2 < rp) {
                    world.setBlockState(pos.add(x, 0, z), block, 2)
                }
            }
        }
    }

    private fun circle(world: IWorld, pos: BlockPos, block: BlockState, radius: Int) {

        // The bound r² + r approximates a radius of r + 0.5; for r = 2 it is 6, so (2, 1) at 5 is
        // set but (2, 2) at 8 is not.
        val rp = radius * radius + radius

        for (x in -radius..radius) {

            val x2 = x * x

            for (z in -radius..radius) {

                val z2 = z * z

                if (x2 + z2 < rp) {
                    world.setBlockState(pos.add(x, 0, z), block, 2)
                }

            }
        }
    }

    private fun randomOffset(origin: BlockPos, rand: Random): BlockPos {

        // Picks a uniform angle and a whole distance from 20 to 29; the cos and sin results
        // truncate toward zero. For example, size 25 at angle π/3 gives x 12.5 → 12 and z about
        // 21.65 → 21, so every point lands at most 29 blocks out, inside the 32-block wall.
        val azimuth = rand.nextDouble() * 2 * PI
        val size = rand.nextInt(MINIMUM_OFFSET, MAXIMUM_OFFSET)

        val x = size * cos(azimuth)
        val z = size * sin(azimuth)

        return origin.add(x.toInt(), 0, z.toInt())
    }

}
