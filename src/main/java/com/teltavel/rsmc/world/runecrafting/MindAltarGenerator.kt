/*
 * Builds the mind altar from three pieces, mind_altar_0 to mind_altar_2, each passed to
 * func_186260_a at the entry of positions with the same index, unless a mind altar block is
 * already at (0, 65, 0).
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.feature.template.PlacementSettings
import net.minecraft.world.server.ServerWorld

object MindAltarGenerator : AltarGenerator {
    override val portals: Array<BlockPos> = arrayOf(
        BlockPos(7, 66, 14)
    )

    private val center = BlockPos(0, 64, 0)
    private val positions = arrayOf(
        center + BlockPos(-26, 0, -14),
        center + BlockPos(6, 0, -14),
        center + BlockPos(-6, 0, 18),
    )

    override fun generate(world: IWorld) {
        val state = world.getBlockState(center.up())
        if (state.block == ItemLibrary.kit_mind.altar) {
            return
        }

        if (world is ServerWorld) {
            val manager = world.structureTemplateManager
            positions.forEachIndexed { i, position ->
                val template = manager.getTemplate(ResourceLocation("rsmc", "mind_altar_$i"))
                if (template != null) {
                    template.func_186260_a(world, position, PlacementSettings())
                }
            }
        }
    }
}
