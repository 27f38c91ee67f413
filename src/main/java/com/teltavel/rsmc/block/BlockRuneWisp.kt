/*
 * Defines a small translucent wisp block that emits particles tinted by the colour it was
 * constructed with. The colour is split into three channels once at construction. On each display
 * tick, the block scatters ten spell particles around its centre using those channels.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.library.component1
import com.teltavel.rsmc.library.component2
import com.teltavel.rsmc.library.component3
import com.teltavel.rsmc.library.particle.ParticleLibrary

import java.util.Random

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

import net.minecraft.block.BlockState
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.shapes.ISelectionContext
import net.minecraft.util.math.shapes.VoxelShapes
import net.minecraft.world.IBlockReader
import net.minecraft.world.World

class BlockRuneWisp(properties: Properties, color: Int) : BlockAutoInject(properties) {

    companion object {
        /**
         * A quarter-block cube centred in the block, running from 0.375 to 0.625 on every axis.
         */
        private val SHAPE = VoxelShapes.func_197873_a(0.375, 0.375, 0.375, 0.625, 0.625, 0.625)
    }

    /**
     * Each channel is divided by 255.0, so a channel value of 255 gives 1.0 and 51 gives 0.2; the
     * three results are passed as the last three particle arguments.
     */
    private val red = color.component1() / 255.0
    private val green = color.component2() / 255.0
    private val blue = color.component3() / 255.0

    override fun func_180655_c(state: BlockState, world: World, pos: BlockPos, rand: Random) {
        // Scatter tinted particles at random points around the block centre
        repeat(10) {
            val incline = world.field_73012_v.nextDouble() * PI
            val azimuth = world.field_73012_v.nextDouble() * 2 * PI
            // The radius falls in [-0.25, 0.25), so each particle lands within a quarter block of
            // the centre; for a block at x 10 with an x offset of 0.1, the particle spawns at x
            // 10.6.
            val radius = (world.field_73012_v.nextDouble() - 0.5) * 0.5
            val xz = radius * cos(incline)
            val y = radius * sin(incline)
            val x = xz * cos(azimuth)
            val z = xz * sin(azimuth)
            world.func_195590_a(
                    ParticleLibrary.spell,
                    true,
                    pos.func_177958_n() + x + 0.5,
                    pos.func_177956_o() + y + 0.5,
                    pos.func_177952_p() + z + 0.5,
                    red,
                    green,
                    blue
            )
        }
    }

    override fun func_180664_k() = BlockRenderLayer.TRANSLUCENT

    override fun func_220053_a(state: BlockState, world: IBlockReader, pos: BlockPos, context: ISelectionContext) = SHAPE
}
