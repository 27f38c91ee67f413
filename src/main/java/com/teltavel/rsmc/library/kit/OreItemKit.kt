/*
 * Builds one ore block and its tinted ore item from a single tier value, deriving the mining
 * level, experience, harvest level and hardness from that value. postInit then attaches a mining
 * break requirement and an ore guide entry to the block.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.library.item.GuideHelper
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.Skills
import net.minecraft.item.Item

class OreItemKit(
    name: String,
    tierValue: Double,
    color: Int,
    val maxVein: Int,
    val maxHeight: Int,
    val count: Int,
    val smeltingTicks: Int,
    config: RSMCConfig.Ores.Config,
) : ItemKit(name, 1f / tierValue.toFloat()) {
    /**
     * For tierValue 2.0 this gives level 15, experience 35.0, harvest 1 and hardness 6.0.
     */
    val level = ((tierValue - 1) * 15).toInt()
    val experience = tierValue * 17.5
    private val harvest = tierValue.toInt() - 1
    private val hardness = tierValue.toFloat() * 3

    val block = tint(ItemFactories.oreBlock("block_ore_$name", harvest, config, hardness, color, oreDropGetter(this)), intArrayOf(color))
    val item = tint(pre(Item(ItemGroups.smithing.props), "item_ore_$name"), 0xFFFFFF, color)

    override fun postInit() {
        GuideHelper.addBreakRequirementWithGuide(block, Skills.MINING, level, experience, "ore")
    }
}
