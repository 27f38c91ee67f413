/*
 * Builds farming plant data for a berry bush from its kit, with a fixed phase time, a fixed
 * disease chance and the bush patch.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.kit.BerryItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches

class BushData(kit: BerryItemKit) : PlantData {
    override val phases = kit.phases
    override val seed = kit.seed
    override val block = kit.plants.farming
    override val generator = kit.feature
    /**
     * An experience of 10 gives 30 for planting and 500 for a health check.
     */
    override val plantSeed =
        SkillRequirements().require(Skills.FARMING, kit.level, kit.experience * 3)

    override val checkHealth =
        SkillRequirements().require(Skills.FARMING, kit.level, kit.experience * 50)

    override val phaseTime = 12000
    override val diseaseChance = 0.2

    override val farmingPatch = FarmingPatches.bush

    /**
     * Runs after the property initializers above it, so initGuide sees them already set.
     */
    init {
        initGuide(kit.level, "bush")
    }
}
