/*
 * Builds the drops for picking leaves: a single stack of the provider's harvest item, counted the
 * same way as the leaves harvest drop but with no seed or nest rolls.
 */
package com.teltavel.rsmc.block.behavior.leaves

import com.teltavel.rsmc.block.behavior.DropProvider
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.kit.HarvestProvider
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class LeavesPickDropProvider(private val min: Int, private val max: Int, private val harvestProvider: HarvestProvider) : DropProvider {

    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> {

        val farmingLevel = player.rsmc.skills.getSkill(Skills.FARMING).effectiveLevel
        // The count is min plus a draw from 0 to max - min, plus one for each full 25 effective
        // farming levels. Level 24 adds nothing and level 50 adds two.
        val harvestCount = world.field_73012_v.nextInt((max - min) + 1) + min + (farmingLevel / 25)

        val list = mutableListOf<ItemStack>()
        list.add(stack(harvestProvider.harvest, harvestCount))

        return list

    }

}
