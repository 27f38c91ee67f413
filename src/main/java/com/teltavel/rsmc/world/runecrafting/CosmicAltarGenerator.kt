/*
 * Builds the cosmic altar from a central base template plus one bridge template stamped four
 * times, once per rotation, so identical bridges reach out toward each of the four sides. generate
 * checks the block above the center first, then passes the server's template manager to
 * generateBase and generateBridges in that order. Each helper returns on its own if its template
 * is missing, so the bridges can still appear without the base.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.util.ResourceLocation
import net.minecraft.util.Rotation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.feature.template.PlacementSettings
import net.minecraft.world.gen.feature.template.TemplateManager
import net.minecraft.world.server.ServerWorld

/**
 *@Description Generate cosmic runecrafting
 */
object CosmicAltarGenerator : AltarGenerator {

    /**
     * One portal 20 blocks out along each horizontal axis, one block above the center's y.
     */
    override val portals = arrayOf(BlockPos(0, 65, 20), BlockPos(0, 65, -20), BlockPos(20, 65, 0), BlockPos(-20, 65, 0))

    private val center = BlockPos(0, 64, 0)

    override fun generate(world: IWorld) {

        val state = world.getBlockState(center.up())

        if (state.block == ItemLibrary.kit_cosmic.altar) {
            return
        }

        when (world) {
            is ServerWorld -> {
                val templateManager = world.structureTemplateManager
                generateBase(world, templateManager)
                generateBridges(world, templateManager)
            }
        }

    }

    private fun generateBase(world: IWorld, templateManager: TemplateManager) {
        val base = templateManager.getTemplate(ResourceLocation("rsmc", "cosmic_altar")) ?: return
        // Offset by -6 on x and z, so the base's corner sits six blocks back from the center on
        // both axes.
        base.addBlocksToWorld(world, center.add(-6, 0, -6), PlacementSettings())
    }

    private fun generateBridges(world: IWorld, templateManager: TemplateManager) {
        val bridge = templateManager.getTemplate(ResourceLocation("rsmc", "cosmic_altar_bridge")) ?: return

        // One settings object is reused; its rotation is overwritten before each placement.
        val settings = PlacementSettings()
        for (rotation in Rotation.values()) {
            settings.setRotation(rotation)
            // BlockPos.rotate turns about the world origin, which matches the center only because
            // the center's x and z are 0. The start (-2, 64, 7) becomes (-7, 64, -2) for
            // CLOCKWISE_90, (2, 64, -7) for CLOCKWISE_180 and (7, 64, 2) for COUNTERCLOCKWISE_90.
            bridge.addBlocksToWorld(world, center.add(-2, 0, 7).rotate(rotation), settings)
        }
    }

}
