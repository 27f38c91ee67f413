/*
 * Places a rune's ruins block at the feature position and scatters altar-stone posts around it.
 * generateAltar places nothing and returns false in three cases: RSMCConfig disallows multiple
 * ruins and RuinsLocator already counts one for this rune, the target block's material fails the
 * checks, or the block below fails func_76220_a. Otherwise it places the block, records the
 * position with RuinsLocator and runs generatePost at twelve spots.
 */
package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.world.runecrafting.RuinsLocator

import java.util.Random

import net.minecraft.block.BlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.ChunkGenerator
import net.minecraft.world.gen.GenerationSettings
import net.minecraft.world.gen.Heightmap
import net.minecraft.world.gen.feature.Feature
import net.minecraft.world.gen.feature.NoFeatureConfig

class RuneAltarRuinsFeature(private val rune: RuneItemKit) : Feature<NoFeatureConfig>(NoFeatureConfig::func_214639_a)  {

    override fun func_212245_a(worldIn: IWorld, generator: ChunkGenerator<out GenerationSettings>, rand: Random, pos: BlockPos, config: NoFeatureConfig): Boolean {
        return generateAltar(worldIn, pos)
    }

    private fun generateAltar(world: IWorld, pos: BlockPos): Boolean {
        // The registry name string is the key both counted here and recorded after placement, so
        // the count grows with each altar.
        if (!RSMCConfig.allowMultipleRuins.get() && RuinsLocator.getRuinsCount(world, rune.ruins.registryName.toString()) >= 1) {
            return false
        }

        val state = world.func_180495_p(pos)
        val material = state.func_185904_a()
        // Don't spawn inside solid blocks or liquid.
        if (material.func_76220_a() && !material.func_76222_j() || material.func_76224_d()) {
            return false
        }

        // Needs solid ground below.
        val groundState = world.func_180495_p(pos.func_177977_b())
        val groundMaterial = groundState.func_185904_a()
        if (!groundMaterial.func_76220_a()) {
            return false
        }

        // Place altar.
        world.func_180501_a(pos, rune.ruins.func_176223_P(), 2)
        RuinsLocator.addAltarRuins(world, rune.ruins.registryName.toString(), pos)

        // Generate ruins pillars.
        val altarStone = ItemLibrary.block_rune_altar_stone.func_176223_P()

        // Corner pillars
        generatePost(world, pos.func_177982_a(-3, 0, -3), altarStone, 2)
        // Corners sit three blocks out on both axes with at most 2 blocks. The outer posts pair up
        // four blocks out on each side, one block either side of the centre line, with at most 3.
        generatePost(world, pos.func_177982_a(-3, 0, 3), altarStone, 2)
        generatePost(world, pos.func_177982_a(3, 0, -3), altarStone, 2)
        generatePost(world, pos.func_177982_a(3, 0, 3), altarStone, 2)

        // Outer pillars
        generatePost(world, pos.func_177982_a(4, 0, -1), altarStone, 3)
        generatePost(world, pos.func_177982_a(4, 0, 1), altarStone, 3)
        generatePost(world, pos.func_177982_a(-4, 0, -1), altarStone, 3)
        generatePost(world, pos.func_177982_a(-4, 0, 1), altarStone, 3)
        generatePost(world, pos.func_177982_a(-1, 0, 4), altarStone, 3)
        generatePost(world, pos.func_177982_a(1, 0, 4), altarStone, 3)
        generatePost(world, pos.func_177982_a(-1, 0, -4), altarStone, 3)
        generatePost(world, pos.func_177982_a(1, 0, -4), altarStone, 3)

        return true
    }

    private fun generatePost(world: IWorld, pos: BlockPos, stone: BlockState, height: Int) {
        // Posts start at the position func_205770_a gives for the OCEAN_FLOOR heightmap, not at
        // the altar's y.
        val top = world.func_205770_a(Heightmap.Type.OCEAN_FLOOR, pos)

        for (i in 0..(height - 1)) {
            // Each layer goes on only with chance 0.3 and the first miss ends the post. A height-3
            // post therefore gets 0 blocks with chance 0.7, 1 with 0.21, 2 with 0.063 and 3 with
            // 0.027.
            if (world.func_201674_k().nextDouble() < 0.3) {
                world.func_180501_a(top.func_177981_b(i), stone, 2)
            } else {
                break
            }
        }
    }

}
