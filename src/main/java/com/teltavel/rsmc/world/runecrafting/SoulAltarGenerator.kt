/*
 * Places the soul altar structure template into a runecrafting world and gives that world one
 * portal position. generate does nothing when the altar block is already found at the checked spot
 * near center. It places anything only in a ServerWorld that has the rsmc:soul_altar template.
 * Terrain layers come unchanged from AltarGenerator's default addLayers.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.FlatLayerInfo
import net.minecraft.world.gen.feature.template.PlacementSettings
import net.minecraft.world.server.ServerWorld

object SoulAltarGenerator : AltarGenerator {

    private val center = BlockPos(0, 64, 0)

    /**
     * The only portal, at offset (0, -1, 16) from center; RunecraftingDimension spawns players
     * here.
     */
    override val portals: Array<BlockPos> = arrayOf(center.func_177982_a(0, -1, 16))

    private val structurePosition = center.func_177982_a(-8, -4, -11)

    override fun generate(world: IWorld) {
        // Finding the altar block here means the structure is already in place, so returning
        // avoids placing it again on later calls.
        val state = world.func_180495_p(center.func_177984_a())
        if (state.func_177230_c() === ItemLibrary.kit_soul.altar) {
            return
        }
        // Only a ServerWorld is used to load the template; for any other IWorld the call does
        // nothing.
        if (world is ServerWorld) {
            val templateManager = world.func_184163_y()
            val template = templateManager.func_200219_b(ResourceLocation("rsmc", "soul_altar"))
            // A missing template is skipped quietly rather than failing.
            if (template != null) {
                template.func_186260_a(world, structurePosition, PlacementSettings())
            }
        }
    }

    override fun addLayers(layers: MutableList<FlatLayerInfo>) {
        super.addLayers(layers)
    }
}
