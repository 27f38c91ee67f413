/*
 * Builds the death altar from four templates, death_altar_0 to death_altar_3, each placed at its
 * own corner around (0, 64, 0) on a server world. The block above the center is probed first, so
 * nothing is placed once the death altar block is present there.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.feature.template.PlacementSettings
import net.minecraft.world.server.ServerWorld

/**
 *@Description Generate death runecrafting
 */
object DeathAltarGenerator : AltarGenerator {

    override val portals = arrayOf(BlockPos(3, 66, 7))

    private val center = BlockPos(0, 64, 0)

    /**
     * Corners at x -24 or 8 and z -23 or 9, 32 blocks apart on each axis; the index picks the
     * template suffix.
     */
    private val positions = arrayOf(
        center.add(-24, 0, -23), center.add(-24, 0, 9),
        center.add(8, 0, -23), center.add(8, 0, 9)
    )

    override fun generate(world: IWorld) {

        val state = world.getBlockState(center.up())

        if (state.block == ItemLibrary.kit_death.altar) {
            return
        }

        when (world) {
            is ServerWorld -> {
                val templateManager = world.structureTemplateManager
                positions.forEachIndexed { index, position ->
                    val template = templateManager.getTemplate(ResourceLocation("rsmc", "death_altar_$index"))
                    // A missing template leaves that piece out while the loop goes on to the next.
                    template?.addBlocksToWorld(world, position, PlacementSettings())
                }
            }
        }

    }

}
