/*
 * Places the rsmc:astral_altar template five times, at center and at four scattered positions,
 * unless the block above center already belongs to the astral kit. It needs a ServerWorld and a
 * loaded template, and each copy gets its own portal.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.FlatLayerInfo
import net.minecraft.world.gen.feature.template.PlacementSettings
import net.minecraft.world.server.ServerWorld

object AstralAltarGenerator : AltarGenerator {

    private val center = BlockPos(0, 64, 0)
    private val positions = arrayOf(
        center,
        center.func_177982_a(-37, 3, -23),
        center.func_177982_a(24, -6, -30),
        center.func_177982_a(-35, -4, 27),
        center.func_177982_a(31, 2, 38)
    )
    /**
     * Portals follow positions one to one, each 2 up and 6 along z from its copy, so center gives
     * (0, 66, 6).
     */
    override val portals = positions.map { it.func_177982_a(0, 2, 6) }.toTypedArray()

    override fun generate(world: IWorld) {
        val state = world.func_180495_p(center.func_177984_a())
        if(state.func_177230_c() == ItemLibrary.kit_astral.altar)
            return
        val serverWorld = world as? ServerWorld ?: return
        val templateManager = serverWorld.func_184163_y()
        val template = templateManager.func_200219_b(ResourceLocation("rsmc", "astral_altar")) ?: return
        for(position in positions) {
            // Each copy's corner sits 9 back on x and z and 7 down, which is (-9, 57, -9) for
            // center.
            template.func_186253_b(world, position.func_177982_a(-9, -7, -9), PlacementSettings())
        }

    }

    /**
     * super.addLayers has an empty body, so no layers are added.
     */
    override fun addLayers(layers: MutableList<FlatLayerInfo>) {
        super.addLayers(layers)
    }
}
