/*
 * Builds the fire altar area once per world: it loads the "fire_altar" template and passes it to
 * func_186260_a at structurePosition, then lays twenty pairs of stacked brown terracotta ellipses
 * on a ring around the center. randomOffset picks each ellipse origin and ellipse fills it, both
 * drawing from a Kotlin wrapper of world.rand. addLayers gives the flat world its bedrock, stone
 * and lava layers.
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
import net.minecraft.world.gen.FlatLayerInfo
import net.minecraft.world.gen.feature.template.PlacementSettings
import net.minecraft.world.server.ServerWorld

object FireAltarGenerator : AltarGenerator {
    private val center = BlockPos(0, 64, 0)
    private val structurePosition = center.add(-15, -4, -15)

    private const val MINIMUM_OFFSET = 26
    private const val MAXIMUM_OFFSET = 40
    private const val GROUND_OFFSET = -5

    override val portals: Array<BlockPos> = arrayOf(
        center.add(-12, 1, -12),
    )

    override fun generate(world: IWorld) {
        val state = world.getBlockState(center.up())
        // An altar block at (0, 65, 0) means the area is already built, so nothing is placed
        // again.
        if (state.block == ItemLibrary.kit_fire.altar) {
            return
        }

        if (world is ServerWorld) {
            val manager = world.structureTemplateManager
            val template = manager.getTemplate(ResourceLocation("rsmc", "fire_altar"))
            if (template != null) {
                template.func_186260_a(world, structurePosition, PlacementSettings())
                val rand = world.rand.asKotlinRandom()

                val brown = Blocks.BROWN_TERRACOTTA.defaultState

                repeat(20) {
                    val origin = center.randomOffset(rand)
                    // nextInt(3, 7) gives radii 3 to 6, so the upper layer's radii run 2 to 5.
                    val rx = rand.nextInt(3, 7)
                    val ry = rand.nextInt(3, 7)
                    world.ellipse(origin, rx, ry, brown)
                    world.ellipse(origin.up(), rx - 1, ry - 1, brown)
                }
            }
        }
    }

    private fun IWorld.ellipse(
        pos: BlockPos,
        rx: Int,
        ry: Int,
        state: BlockState
    ) {
        val rx2 = rx * rx
        val ry2 = ry * ry
        val rd = rx2 * ry2

        for (x in -rx..rx) {
            val x2 = x * x
            for (y in -ry..ry) {
                val y2 = y * y
                // Integer form of x²/rx² + y²/ry² ≤ 1: with rx 3 and ry 4, rd is 144, so (3, 0)
                // gives 144 and is filled while (2, 3) gives 145 and is skipped.
                if (x2 * ry2 + y2 * rx2 - rd <= 0) {
                    // The y loop value moves along z, so each ellipse lies flat 4 below pos,
                    // putting the two layers at y 60 and 61.
                    this.setBlockState(pos.add(x, -4, y), state, 2)
                }
            }
        }
    }

    override fun addLayers(layers: MutableList<FlatLayerInfo>) {
        layers.add(FlatLayerInfo(1, Blocks.BEDROCK))
        layers.add(FlatLayerInfo(59, Blocks.STONE))
        layers.add(FlatLayerInfo(1, Blocks.LAVA))
    }

    private fun BlockPos.randomOffset(rand: Random): BlockPos {
        val azimuth = rand.nextDouble() * 2 * PI
        // Radius 26 to 39; with 30 and an azimuth of π/4 both components are 21.21, which toInt
        // truncates to 21.
        val size = rand.nextInt(MINIMUM_OFFSET, MAXIMUM_OFFSET)

        val x = size * cos(azimuth)
        val z = size * sin(azimuth)

        return add(x.toInt(), 0, z.toInt())
    }
}
