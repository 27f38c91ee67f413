/*
 * Builds the farming definition for one herb from its item kit. The seed, farming block, generator
 * feature, skill level and experience all come from the kit, while the phase count, phase time,
 * disease chance and herb patch are the same for every herb. The init block follows the property
 * initializers, so every value is already set when initGuide runs with the kit level under the
 * "herb" category.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.patches.BorderedPatch
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature

import net.minecraft.block.Block

class HerbData(kit: HerbItemKit) : PlantData {

    override val seed: ItemSeed = kit.seed
    override val block: Block = kit.plants.farming
    override val generator: SingleBlockFeature = kit.feature
    override val plantSeed: SkillRequirements = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience)
    /**
     * Checking health needs the same level as planting but grants ten times the experience, so a
     * kit experience of 8.0 gives 80.0.
     */
    override val checkHealth: SkillRequirements = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience * 10.0)
    override val phases: Int = 4
    override val phaseTime: Int = 12000
    override val diseaseChance: Double = 0.4
    override val farmingPatch: BorderedPatch = FarmingPatches.herb

    init {
        initGuide(kit.level, "herb")
    }

}
