package com.teltavel.rsmc.skill.farming.conditions.environment

import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

/** The surroundings a plant needs to grow (a biome, water...). */
interface FarmingEnvironment {
    val translationKey: String

    fun check(world: IWorld, pos: BlockPos): Boolean
}
