/*
 * Builds the air altar area once by placing the rsmc:air_altar structure near the origin, then
 * scattering 720 trees in a wide ring around it. generate returns early when the block just above
 * center already belongs to the air kit, so repeat calls do not rebuild it. Nothing is placed
 * unless the world is a ServerWorld and the template loads. addLayers supplies the flat ground
 * that the trees are rooted on.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature

import kotlin.random.Random
import kotlin.random.asKotlinRandom

import net.minecraft.block.Blocks
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.FlatLayerInfo
import net.minecraft.world.gen.feature.template.PlacementSettings
import net.minecraft.world.server.ServerWorld

object AirAltarGenerator : AltarGenerator {

    private val center = BlockPos(0, 64, 0)
    /**
     * The single portal sits at (-3, 65, 7).
     */
    override val portals: Array<BlockPos> = arrayOf(center.func_177982_a(-3, 1, 7))

    /**
     * The structure corner is at (-10, 57, -10), which is 10 blocks negative on x and z and 7
     * below center.
     */
    private val structurePosition = center.func_177982_a(-10, -7, -10)

    private const val MINIMUM_OFFSET = 14
    private const val MAXIMUM_OFFSET = 128
    private const val GROUND_OFFSET = -8

    override fun generate(world: IWorld) {
        val state = world.func_180495_p(center.func_177984_a())
        if(state.func_177230_c() == ItemLibrary.kit_air.altar)
            return
        val serverWorld = world as? ServerWorld ?: return
        val templateManager = serverWorld.func_184163_y()
        val template = templateManager.func_200219_b(ResourceLocation("rsmc", "air_altar")) ?: return
        template.func_186260_a(world, structurePosition, PlacementSettings())

        val rand = serverWorld.field_73012_v.asKotlinRandom()
        for(i in 0 until 720) {
            // Nine picks in ten use the common wood kit and one in ten the oak kit, since
            // nextInt(10) is zero one time in ten. Each tree is rooted at y 57 (64 + GROUND_OFFSET
            // + 1) before the horizontal offset is applied.
            val generator = (if (rand.nextInt(10) != 0) ItemLibrary.kit_wood_common else ItemLibrary.kit_wood_oak).feature as RSMCTreeFeature
            generator.generate(world, serverWorld.field_73012_v, center.func_177982_a(0, GROUND_OFFSET + 1, 0).randomOffset(rand))
        }

    }

    /**
     * Picks a uniform angle and a whole distance from MINIMUM_OFFSET up to, but not including,
     * MAXIMUM_OFFSET, and keeps y. x and z are truncated toward zero, so distance 20 at angle π/3
     * gives x = 10 and z = 17.32, which becomes 17.
     */
    private fun BlockPos.randomOffset(rand: Random): BlockPos {
        val azimuth = rand.nextDouble() * 2 * Math.PI
        val size = rand.nextInt(MINIMUM_OFFSET, MAXIMUM_OFFSET)
        val x = size * Math.cos(azimuth)
        val z = size * Math.sin(azimuth)
        return func_177982_a(x.toInt(), 0, z.toInt())
    }

    /**
     * These 1 + 52 + 3 + 1 = 57 layers match the y of 57 at which the trees are rooted.
     */
    override fun addLayers(layers: MutableList<FlatLayerInfo>) {
        layers.add(FlatLayerInfo(1, Blocks.field_150357_h))
        layers.add(FlatLayerInfo(52, Blocks.field_150348_b))
        layers.add(FlatLayerInfo(3, Blocks.field_150346_d))
        layers.add(FlatLayerInfo(1, Blocks.field_196658_i))
    }
}
