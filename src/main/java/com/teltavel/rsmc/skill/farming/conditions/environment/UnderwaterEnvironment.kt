/*
 * Farming environment that passes only when the biome reported at a position is one of a fixed
 * list of seven, using "underwater" as its translation key.
 */
package com.teltavel.rsmc.skill.farming.conditions.environment

import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.biome.Biome
import net.minecraft.world.biome.Biomes

object UnderwaterEnvironment : FarmingEnvironment {

    val allowedBiomes: Array<Biome> =
        arrayOf(
            Biomes.field_76781_i,
            Biomes.field_76771_b,
            Biomes.field_203614_T,
            Biomes.field_203615_U,
            Biomes.field_150575_M,
            Biomes.field_203617_W,
            Biomes.field_203618_X)

    override val translationKey: String
        get() = "underwater"

    override fun check(world: IWorld, pos: BlockPos): Boolean {
        val biome = world.func_180494_b(pos)
        // Uses an equals scan over allowedBiomes, so any biome not in the list fails.
        return biome in allowedBiomes
    }
}
