/*
 * Places one wild plant during world generation, accepting a position only if it is air and the
 * block under it is one of two accepted ground blocks. The generate method skips those checks and
 * sets the block's default state.
 */
package com.teltavel.rsmc.world.gen.feature.crop

import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.ChunkGenerator
import net.minecraft.world.gen.GenerationSettings
import net.minecraft.world.gen.feature.Feature
import net.minecraft.world.gen.feature.NoFeatureConfig
import java.util.Random

/** A wild plant: one [block] on a grass or dirt block with air above. */
class SingleBlockFeature(private val block: Block) : Feature<NoFeatureConfig>(NoFeatureConfig::func_214639_a), BlockGenerator {

    override fun func_212245_a(world: IWorld, generator: ChunkGenerator<out GenerationSettings>, rand: Random, pos: BlockPos, config: NoFeatureConfig): Boolean {
        val below = world.func_180495_p(pos.func_177977_b()).func_177230_c()
        // Either failed check returns false with nothing placed, such as a cell that is already
        // occupied or ground made of another block.
        if (!world.func_175623_d(pos) || (below !== Blocks.field_196658_i && below !== Blocks.field_150346_d)) return false
        generate(world, rand, pos)
        return true
    }

    override fun generate(world: IWorld, rand: Random, pos: BlockPos) {
        world.func_180501_a(pos, block.func_176223_P(), 2)
    }
}
