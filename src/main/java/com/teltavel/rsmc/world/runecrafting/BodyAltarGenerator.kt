/*
 * Stamps the body altar structure into a world around a fixed center at (0, 64, 0), and exposes
 * one portal position through the AltarGenerator interface. generate first probes the block above
 * the center, so the template is placed only while the body altar block is missing there.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.feature.template.PlacementSettings
import net.minecraft.world.server.ServerWorld

/**
 *@Description Generate body runecrafting
 */
object BodyAltarGenerator : AltarGenerator {

    private val center = BlockPos(0, 64, 0)

    /**
     * Resolves to (-2, 65, 7).
     */
    override val portals = arrayOf(center.add(-2, 1, 7))

    /**
     * Template corner at (-17, 64, -13); with default placement settings the structure extends
     * from here toward positive x and z.
     */
    private val structurePosition = center.add(-17, 0, -13)

    override fun generate(world: IWorld) {

        val state = world.getBlockState(center.up())

        if (state.block == ItemLibrary.kit_body.altar) {
            return
        }

        // Only a ServerWorld supplies a template manager here; any other IWorld gets nothing, and
        // a missing template also ends the call without placing anything.
        when (world) {
            is ServerWorld -> {
                val templateManager = world.structureTemplateManager
                val template = templateManager.getTemplate(ResourceLocation("rsmc", "body_altar")) ?: return
                template.addBlocksToWorld(world, structurePosition, PlacementSettings())
            }
        }

    }

}
