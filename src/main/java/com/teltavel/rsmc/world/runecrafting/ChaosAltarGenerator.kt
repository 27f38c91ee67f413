/*
 * Builds the chaos altar from four structure templates, chaos_altar_0 to chaos_altar_3, each
 * stamped at its own corner around (0, 64, 0) on a server world. As in the other generators, the
 * block above the center is checked first, and the whole build is skipped once the chaos altar
 * block sits there.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.util.ResourceLocation
import net.minecraft.util.ResourceLocationException
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.feature.template.PlacementSettings
import net.minecraft.world.server.ServerWorld

/**
 *@Description Generate chaos runecrafting
 */
object ChaosAltarGenerator : AltarGenerator {

    private val center = BlockPos(0, 64, 0)

    /**
     * Corners at x -27 or 5 and z -21 or 11, all at y 64, 32 blocks apart on each axis; the array
     * index becomes the template name suffix, so the order here decides which piece goes where.
     */
    private val positions = arrayOf(
            center.add(BlockPos(-27, 0, -21)), center.add(BlockPos(-27, 0, 11)),
            center.add(BlockPos(5, 0, -21)), center.add(BlockPos(5, 0, 11))
    )

    /**
     * add gives (3, 79, -14), and up() lifts it to (3, 80, -14).
     */
    override val portals = arrayOf(center.add(BlockPos(3, 15, -14)).up())

    override fun generate(world: IWorld) {

        val state = world.getBlockState(center.up())

        if (state.block == ItemLibrary.kit_chaos.altar) {
            return
        }

        when (world) {
            is ServerWorld -> {
                val templateManager = world.structureTemplateManager

                // A name that throws or a template that is missing skips only that piece; the
                // remaining pieces are still placed.
                positions.forEachIndexed { index, position ->
                    val template = try {
                        templateManager.getTemplate(ResourceLocation("rsmc", "chaos_altar_$index"))
                    } catch (e: ResourceLocationException) {
                        // Skip parts whose template name can't be resolved
                        return@forEachIndexed
                    } ?: return@forEachIndexed
                    template.addBlocksToWorld(world, position, PlacementSettings())
                }
            }
        }

    }

}
