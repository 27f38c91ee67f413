package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.environment.FarmingEnvironment
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatch
import com.teltavel.rsmc.skill.guide.PlantedItemGuide
import com.teltavel.rsmc.world.BlockGenerator

import net.minecraft.block.Block
import net.minecraft.item.Item
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * What a farming patch grows: the seed that plants it, the patch block, the mature plant placed when it is grown,
 * the requirements to plant and to check its health, and how it grows.
 */
interface PlantData {
    val phases: Int
    val seed: Item
    val block: Block
    val generator: BlockGenerator
    val plantSeed: SkillRequirements
    val checkHealth: SkillRequirements
    val phaseTime: Int
    val diseaseChance: Double
    val farmingPatch: FarmingPatch

    /** Where the plant grows; null grows anywhere. */
    val farmingEnvironment: FarmingEnvironment?
        get() = null

    /** Growth time through all phases. */
    val requiredGrowthTime: Int
        get() = phases * phaseTime

    fun canGrowHere(world: World, pos: BlockPos): Boolean =
        farmingPatch.check(world, pos) && farmingEnvironment?.check(world, pos) != false

    fun initGuide(level: Int, category: String) {
        // The guide shows the environment's key when there is one, but it is always filed under
        // category.
        val key = farmingEnvironment?.translationKey ?: category
        Skills.FARMING.skillGuide.addGuide(PlantedItemGuide(level, seed.getStack(), farmingPatch, key), category)
    }
}
