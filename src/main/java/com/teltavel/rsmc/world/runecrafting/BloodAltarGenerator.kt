/*
 * Builds the blood altar area: a layered circular wall and basin around center, then the
 * rsmc:blood_altar structure. generate skips everything when the block above center already
 * belongs to the blood kit. Otherwise generateBase runs before the ServerWorld check and the
 * template lookup, so the wall and basin are placed even when the structure is not. ring and
 * circle pick cells by comparing x² + z² with radius² ± radius.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.block.BlockState
import net.minecraft.block.Blocks
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.FlatLayerInfo
import net.minecraft.world.gen.feature.template.PlacementSettings
import net.minecraft.world.server.ServerWorld

object BloodAltarGenerator : AltarGenerator {

    private val center = BlockPos(0, 64, 0)
    /**
     * The single portal sits at (7, 64, 7).
     */
    override val portals: Array<BlockPos> = arrayOf(center.func_177982_a(7, 0, 7))

    /**
     * The structure corner is at (-12, 62, -12).
     */
    private val structurePosition = center.func_177982_a(-12, -2, -12)

    private const val BARRIER_RADIUS = 18

    override fun generate(world: IWorld) {
        val state = world.func_180495_p(center.func_177984_a())
        if (state.func_177230_c() == ItemLibrary.kit_blood.altar)
            return
        generateBase(world)
        val serverWorld = world as? ServerWorld ?: return
        val templateManager = serverWorld.func_184163_y()
        val template = templateManager.func_200219_b(ResourceLocation("rsmc", "blood_altar")) ?: return
        template.func_186260_a(world, structurePosition, PlacementSettings())
    }

    /**
     * Stacks seven layers from y 61 to 67: a full disc at the bottom, then bands of pink, pink,
     * red, the third block, red and pink from y 62 upward. The last call fills the inside of the y
     * 62 band at radius 17. It never overlaps that band, since the band starts above 306 and the
     * disc stops below 306.
     */
    private fun generateBase(world: IWorld) {
        val pink: BlockState = Blocks.field_196787_fu.func_176223_P()
        val red: BlockState = Blocks.field_196721_fC.func_176223_P()
        circle(world, center.func_177979_c(3), pink, BARRIER_RADIUS)
        ring(world, center.func_177979_c(2), pink, BARRIER_RADIUS)
        ring(world, center.func_177979_c(1), pink, BARRIER_RADIUS)
        ring(world, center, red, BARRIER_RADIUS)
        ring(world, center.func_177981_b(1), Blocks.field_196856_iQ.func_176223_P(), BARRIER_RADIUS)
        ring(world, center.func_177981_b(2), red, BARRIER_RADIUS)
        ring(world, center.func_177981_b(3), pink, BARRIER_RADIUS)
        circle(world, center.func_177979_c(2), Blocks.field_150355_j.func_176223_P(), BARRIER_RADIUS - 1)
    }

    // Places blocks only in a one-block-wide band around the given radius.
    private fun ring(world: IWorld, pos: BlockPos, block: BlockState, radius: Int) {
        // For integer x and z, these bounds keep exactly the cells whose distance lies strictly
        // between radius - 0.5 and radius + 0.5. For radius 18 that is 306 < x² + z² < 342, which
        // keeps (18, 0) at 324 but not (17, 0) at 289.
        val rp = radius * radius + radius
        val rm = radius * radius - radius
        for (x in -radius..radius) {
            val x2 = x * x
            for (z in -radius..radius) {
                val z2 = z * z
                if (x2 + z2 > rm && x2 + z2 < rp) {
                    world.func_180501_a(pos.func_177982_a(x, 0, z), block, 2)
                }
            }
        }
    }

    private fun circle(world: IWorld, pos: BlockPos, block: BlockState, radius: Int) {
        // Uses the same outer bound as ring, so the disc covers every cell of an equal-radius
        // band; for radius 17 it keeps x² + z² < 306.
        val rp = radius * radius + radius
        for (x in -radius..radius) {
            val x2 = x * x
            for (z in -radius..radius) {
                val z2 = z * z
                if (x2 + z2 < rp) {
                    world.func_180501_a(pos.func_177982_a(x, 0, z), block, 2)
                }
            }
        }
    }

    /**
     * The interface default has an empty body, so no layers are added.
     */
    override fun addLayers(layers: MutableList<FlatLayerInfo>) {
        super.addLayers(layers)
    }
}
