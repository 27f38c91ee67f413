package com.teltavel.rsmc.skill.farming.boosters

import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.block.Block
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * What speeds up a patch: compost (super, ultra) under it. Growth time and disease chance are multiplied by the booster's values.
 */
object PlantBoosters {

    class PlantBooster(val block: Block, private val growth: Double, private val disease: Double) {
        /**
         * Multiplies growth time: compost's 0.75 turns a 400-tick growth into 300 ticks.
         */
        fun getGrowthBonus(world: World, pos: BlockPos): Double = growth
        /**
         * Same value at any position.
         */
        fun getDiseaseBonus(world: World, pos: BlockPos): Double = disease
    }

    /**
     * Lazy, so ItemLibrary's blocks are read on first use, not when PlantBoosters loads.
     */
    private val boosters: List<PlantBooster> by lazy {
        listOf(
            PlantBooster(ItemLibrary.block_compost, 0.75, 0.5),
            PlantBooster(ItemLibrary.block_supercompost, 0.5, 0.25),
            PlantBooster(ItemLibrary.block_ultracompost, 0.25, 0.1)
        )
    }

    fun findMatchingBooster(world: World, pos: BlockPos): PlantBooster? {
        val below = world.func_180495_p(pos.func_177977_b()).func_177230_c()
        // Identity comparison against the block below; the first booster that matches wins, and
        // null means none.
        return boosters.firstOrNull { it.block === below }
    }
}
