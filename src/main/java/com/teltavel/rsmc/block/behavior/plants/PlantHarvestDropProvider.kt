/*
 * Builds the drops for harvesting a plant: a harvest stack sized by the min-to-max draw plus
 * farming bonus, and a seed stack whose size comes from three small draws.
 */
package com.teltavel.rsmc.block.behavior.plants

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

class PlantHarvestDropProvider(private val min: Int, private val max: Int, private val harvestProvider: HarvestProvider) : DropProvider {

    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> {

        val farmingLevel = player.rsmc.skills.getSkill(Skills.FARMING).effectiveLevel
        val harvestCount = world.field_73012_v.nextInt((max - min) + 1) + min + (farmingLevel / 25)
        // Three draws of 0 to 2 sum to 0 through 6, and integer division by 2 gives 0 to 3. A sum
        // of 1 gives no seeds, and 2 + 2 + 2 gives 3.
        val seedCount = (world.field_73012_v.nextInt(3) + world.field_73012_v.nextInt(3) + world.field_73012_v.nextInt(3)) / 2

        // A zero seed count leaves the seed stack out instead of adding an empty one.
        return if (seedCount > 0)
            listOf(stack(harvestProvider.harvest, harvestCount), stack(harvestProvider.seed, seedCount))
        else listOf(stack(harvestProvider.harvest, harvestCount))

    }

}
