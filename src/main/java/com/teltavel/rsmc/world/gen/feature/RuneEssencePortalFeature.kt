/*
 * Sets the state of ItemLibrary.block_portal_rune_essence at the given position with flag 2 and
 * returns true every time. It does not look at the existing block and does not use rand or config.
 */
package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.library.item.ItemLibrary

import java.util.Random

import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.ChunkGenerator
import net.minecraft.world.gen.GenerationSettings
import net.minecraft.world.gen.feature.Feature
import net.minecraft.world.gen.feature.NoFeatureConfig

object RuneEssencePortalFeature : Feature<NoFeatureConfig>(NoFeatureConfig::func_214639_a)  {

    override fun func_212245_a(world: IWorld, generator: ChunkGenerator<out GenerationSettings>, rand: Random, pos: BlockPos, config: NoFeatureConfig): Boolean {
        val portal = ItemLibrary.block_portal_rune_essence.func_176223_P()
        world.func_180501_a(pos, portal, 2)
        return true
    }

}
