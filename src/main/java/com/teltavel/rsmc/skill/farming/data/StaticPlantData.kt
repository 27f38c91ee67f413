package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.farming.conditions.environment.FarmingEnvironment
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatch
import com.teltavel.rsmc.world.BlockGenerator

import net.minecraft.block.Block
import net.minecraft.item.Item

/**
 * A plant definition whose values are all passed directly to the constructor.
 * Its guide entry is listed under the "special" category.
 */
class StaticPlantData(
        level: Int,
        override val phases: Int,
        override val seed: Item,
        override val block: Block,
        override val generator: BlockGenerator,
        override val plantSeed: SkillRequirements,
        override val checkHealth: SkillRequirements,
        override val phaseTime: Int,
        override val diseaseChance: Double,
        override val farmingPatch: FarmingPatch,
        override val farmingEnvironment: FarmingEnvironment
) : PlantData {

    /**
     * level is not kept as a property; it is used only here, to place the guide entry.
     */
    init {
        initGuide(level, "special")
    }
}
