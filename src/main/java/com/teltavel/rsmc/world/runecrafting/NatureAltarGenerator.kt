/*
 * Builds the nature altar area: after the already-built check it passes the "nature_altar"
 * template to func_186260_a, then scatters 720 trees, 60 mossy cobblestone blocks and one pond
 * around y 62 with randomOffset. The pond comes last, so its column clearing removes any tree or
 * stone that landed there. addLayers gives the flat world bedrock, stone, dirt and grass layers.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random
import kotlin.random.asKotlinRandom
import net.minecraft.block.Blocks
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.FlatLayerInfo
import net.minecraft.world.gen.feature.template.PlacementSettings
import net.minecraft.world.server.ServerWorld

object NatureAltarGenerator : AltarGenerator {
    private val center = BlockPos(0, 64, 0)
    private val structurePosition = center.add(-11, -2, -11)

    private const val MINIMUM_OFFSET = 15
    private const val MAXIMUM_OFFSET = 128
    private const val GROUND_OFFSET = -3

    override val portals: Array<BlockPos> = arrayOf(
        center.add(0, 1, 7),
    )

    override fun generate(world: IWorld) {
        val state = world.getBlockState(center.up())
        if (state.block == ItemLibrary.kit_nature.altar) {
            return
        }

        if (world is ServerWorld) {
            val manager = world.structureTemplateManager
            val template = manager.getTemplate(ResourceLocation("rsmc", "nature_altar"))
            if (template != null) {
                template.func_186260_a(world, structurePosition, PlacementSettings())

                val rand = world.rand.asKotlinRandom()

                val ground = center.add(0, -2, 0)

                // Generate trees
                repeat(60 * 12) {
                    // nextInt(10) is 0 one time in ten, so about 90% of trees are common and 10%
                    // oak.
                    val feature = when {
                        // Common trees
                        rand.nextInt(10) != 0 -> ItemLibrary.kit_wood_common.feature
                        // Oak trees
                        else -> ItemLibrary.kit_wood_oak.feature
                    }
                    // The feature gets world.rand itself, while the position comes from the
                    // wrapper drawing on that same generator.
                    feature.generate(world, world.rand, ground.randomOffset(rand))
                }

                val stone = Blocks.MOSSY_COBBLESTONE.defaultState
                // Generate mossy cobblestone
                repeat(20 * 3) {
                    // Only max is given, so the radius runs 15 to 63.
                    world.setBlockState(ground.randomOffset(rand, 64), stone, 2)
                }

                // Generate Pond
                val water = Blocks.WATER.defaultState
                val air = Blocks.AIR.defaultState
                val ir = rand.nextInt(3, 5)
                val jr = rand.nextInt(3, 5)
                // Arguments are max 32 then min 20, giving a radius of 20 to 31; down() puts the
                // water at y 61.
                val waterCenter = ground.randomOffset(rand, 32, 20).down()
                // With ir 3 and jr 4 the pond is a 7 by 9 rectangle of 63 water blocks.
                for (i in -ir .. ir) {
                    for (j in -jr .. jr) {
                        val waterPosition = waterCenter.add(i, 0, j)
                        world.setBlockState(waterPosition, water, 2)
                        repeat(20) {
                            // Clears y 62 to 81 above each water block so the surface is open.
                            world.setBlockState(waterPosition.add(0, 1 + it, 0), air, 2)
                        }
                    }
                }
            }
        }
    }

    override fun addLayers(layers: MutableList<FlatLayerInfo>) {
        layers.add(FlatLayerInfo(1, Blocks.BEDROCK))
        layers.add(FlatLayerInfo(57, Blocks.STONE))
        layers.add(FlatLayerInfo(3, Blocks.DIRT))
        layers.add(FlatLayerInfo(1, Blocks.GRASS_BLOCK))
    }

    /**
     * max comes before min; nextInt(min, max) excludes max and throws if min is not below max.
     */
    private fun BlockPos.randomOffset(rand: Random, max: Int = MAXIMUM_OFFSET, min: Int = MINIMUM_OFFSET): BlockPos {
        val azimuth = rand.nextDouble() * 2 * PI
        val size = rand.nextInt(min, max)

        val x = size * cos(azimuth)
        val z = size * sin(azimuth)

        return add(x.toInt(), 0, z.toInt())
    }
}
