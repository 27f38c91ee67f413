/*
 * Turns a wood item kit into tree plant data: the seed, crop block and generator come from the
 * kit. Planting needs the kit's Farming level and gives its experience, and a health check gives
 * ten times that experience.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.world.BlockGenerator

import net.minecraft.block.Block
import net.minecraft.item.Item

class WoodTreeData(kit: WoodItemKit<*>) : PlantData {
    override val seed: Item = kit.seed
    override val block: Block = kit.farming
    override val generator: BlockGenerator = kit.feature as BlockGenerator
    override val plantSeed =
        SkillRequirements().require(Skills.FARMING, kit.level, kit.experience)

    override val checkHealth =
        SkillRequirements().require(Skills.FARMING, kit.level, kit.experience * 10)

    override val phases = 6
    /**
     * Six phases of 24000 ticks make 144000 ticks in all.
     */
    override val phaseTime = 24000
    override val diseaseChance = 0.2

    override val farmingPatch = FarmingPatches.tree

    init {
        initGuide(kit.level, "tree")
    }
}
