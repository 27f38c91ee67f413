/*
 * Gives harvested BlockLogGen logs a power-scaled chance to add a seed nest to the drops, spending
 * 20 charges from the source jewelry each time it succeeds.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.block.BlockLogGen
import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

object CharmLuck: CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm.set(AutoInjectHarvest::class, ::onHarvest)
    }

    private fun onHarvest(entity: LivingEntity, power: Double, source: ItemStack, event: AutoInjectHarvest) {
        val state = event.state
        if(state.func_177230_c() !is BlockLogGen)return
        // The chance is 0.05 times power, so power 2 gives 10%, and power 20 or more always passes
        // because nextDouble stays below 1.
        if(entity.func_70681_au().nextDouble() > 0.05 * power)return
        // Logs have a chance to drop a seed nest
        event.drops.add(getStack(ItemLibrary.item_seed_nest))
        ItemJewelry.useCharges(source, 20, entity)
    }
}
