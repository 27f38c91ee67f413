/*
 * Builds farming plant data for a crop from its kit. It reads phases, seed, block and generator
 * from the kit and derives both skill requirements from the kit's level and experience.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.library.kit.CropItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature

import net.minecraft.block.Block

class CropData(kit: CropItemKit) : PlantData {
    override val phases: Int = kit.phases
    override val seed: ItemSeed = kit.seed
    override val block: Block = kit.plants.farming
    override val generator: SingleBlockFeature = kit.feature
    /**
     * Planting awards half the kit experience and a health check five times it. An experience of
     * 10 gives 5 and 50, below the bush's 30 and 500.
     */
    override val plantSeed: SkillRequirements =
        SkillRequirements().require(Skills.FARMING, kit.level, kit.experience / 2)

    override val checkHealth: SkillRequirements =
        SkillRequirements().require(Skills.FARMING, kit.level, kit.experience * 5)

    /**
     * Half the bush's phase time and half its disease chance.
     */
    override val phaseTime = 6000
    override val diseaseChance = 0.1

    override val farmingPatch = FarmingPatches.crop

    /**
     * Placed last because init blocks run in declaration order, after the initializers above them.
     */
    init {
        initGuide(kit.level, "crop")
    }
}
