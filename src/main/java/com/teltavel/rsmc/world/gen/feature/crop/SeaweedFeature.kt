/*
 * Places wild seaweed during world generation. The feature entry point moves down to the
 * ocean-floor height of the given column and places the plant only where that cell holds water.
 * The generate method sets the full plant block with no checks.
 */
package com.teltavel.rsmc.world.gen.feature.crop

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.block.Blocks
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.ChunkGenerator
import net.minecraft.world.gen.GenerationSettings
import net.minecraft.world.gen.Heightmap
import net.minecraft.world.gen.feature.Feature
import net.minecraft.world.gen.feature.NoFeatureConfig
import java.util.Random

/** Wild seaweed: grows on the sea floor, in water. */
object SeaweedFeature : Feature<NoFeatureConfig>(NoFeatureConfig::func_214639_a), BlockGenerator {

    override fun func_212245_a(world: IWorld, generator: ChunkGenerator<out GenerationSettings>, rand: Random, pos: BlockPos, config: NoFeatureConfig): Boolean {
        val floor = BlockPos(pos.func_177958_n(), world.func_201676_a(Heightmap.Type.OCEAN_FLOOR, pos.func_177958_n(), pos.func_177952_p()), pos.func_177952_p())
        // Returning false reports that nothing was placed, for example in a dry column whose floor
        // cell holds air.
        if (world.func_180495_p(floor).func_177230_c() !== Blocks.field_150355_j) return false
        generate(world, rand, floor)
        return true
    }

    override fun generate(world: IWorld, rand: Random, pos: BlockPos) {
        world.func_180501_a(pos, ItemLibrary.seaweed.plants.full.func_176223_P(), 2)
    }
}
