/*
 * Creates a farming block and a full and picked pair of plant blocks that share one farming skill
 * requirement. Each block of the pair comes from a factory lambda that is handed a supplier for
 * the other block, so the two can refer to each other without a construction cycle. Tinting runs
 * once both blocks exist, and break requirements are attached only when setBreakRequirements is
 * called.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.behavior.DropProvider
import com.teltavel.rsmc.item.setBreakRequirement
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Block
import net.minecraft.fluid.IFluidState

class PickablePlant(
    level: Int,
    experience: Double,
    harvestProvider: DropProvider,
    pickProvider: DropProvider,
    seedProvider: DropProvider,
    farmingName: String,
    fullName: String,
    pickedName: String,
    colorHandler: BlockColorDelegate,
    getFull: (Block.Properties, SkillRequirements, dropsProvider: DropProvider, pickProvider: DropProvider, () -> Block) -> Block,
    getPicked: (Block.Properties, seedProvider: DropProvider, () -> Block) -> Block,
    props: Block.Properties = ItemFactories.plantProperties,
    farmingProps: Block.Properties = props,
    fluidState: IFluidState? = null,
    applyTint: (Block, Block) -> Unit
) {

    private val requirements = SkillRequirements().require(Skills.FARMING, level, experience)

    val farming = ItemFactories.farming("block_$farmingName", colorHandler, farmingProps, fluidState)

    // The full and picked blocks refer to each other, so each one is looked up lazily
    val full: Block = pre(getFull(props, requirements, harvestProvider, pickProvider) { picked }, "block_$fullName", ItemGroups.farming)
    /**
     * This is declared after full because its properties are derived from the full block. getFull
     * must not invoke its supplier during construction, because picked is still unassigned at that
     * point.
     */
    val picked: Block = pre(getPicked(Block.Properties.func_200950_a(full).func_200944_c(), seedProvider) { full }, "block_$pickedName")

    init {
        applyTint(full, picked)
    }

    fun setBreakRequirements() {
        setBreakRequirement(full, requirements)
        setBreakRequirement(picked, requirements)
    }
}
