package com.teltavel.rsmc.skill.farming.conditions.environment

import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

/** Warm biomes: fruit trees grow where the biome's temperature is high. */
object TropicalEnvironment : FarmingEnvironment {

    override val translationKey: String
        get() = "tropical"

    override fun check(world: IWorld, pos: BlockPos): Boolean {
        val biome = world.func_180494_b(pos)
        // A biome at 0.8 or warmer passes.
        return biome.func_185353_n() >= 0.8f
    }
}
