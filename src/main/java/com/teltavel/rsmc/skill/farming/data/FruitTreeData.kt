/*
 * Builds farming plant data for a fruit tree from its kit. Unlike the crop and the bush, its phase
 * count is fixed at six rather than read from the kit, and it also sets farmingEnvironment to
 * TropicalEnvironment.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.library.kit.FruitItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.environment.TropicalEnvironment
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.world.BlockGenerator

import net.minecraft.block.Block

class FruitTreeData(kit: FruitItemKit<*>) : PlantData {
    override val seed: ItemSeed = kit.seed
    override val block: Block = kit.plants.farming
    /**
     * Throws ClassCastException during construction if the kit's feature is not a BlockGenerator.
     */
    override val generator: BlockGenerator = kit.feature as BlockGenerator
    override val plantSeed =
        SkillRequirements().require(Skills.FARMING, kit.level, kit.experience)

    /**
     * Uses the experience squared: 12 gives 144 for a health check, while planting gives just 12.
     */
    override val checkHealth =
        SkillRequirements().require(Skills.FARMING, kit.level, kit.experience * kit.experience)

    override val phases = 6
    /**
     * Six times the crop's phase time and three times the bush's.
     */
    override val phaseTime = 36000
    override val diseaseChance = 0.25

    override val farmingPatch = FarmingPatches.fruit

    override val farmingEnvironment = TropicalEnvironment

    init {
        initGuide(kit.level, "fruit")
    }
}
