/*
 * Gives harvested ore blocks a power-scaled chance of also dropping one uncut gem, spending 20
 * charges only when a gem is added.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.block.BlockOre
import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

object CharmGlory : CharmEventRegister {

    override fun registerBehaviors(charm: Charm) {
        charm[AutoInjectHarvest::class] = this::onHarvest
    }

    private fun onHarvest(entity: LivingEntity, power: Double, source: ItemStack, event: AutoInjectHarvest) {
        val state = event.state
        if(state.func_177230_c() !is BlockOre) return
        // Continues with probability 0.01 × power, so at power 3 any roll above 0.03 aborts and
        // about 3% of ore harvests yield a gem.
        if (entity.func_70681_au().nextDouble() > 0.01 * power) return
        // The opal kit is used whenever the weighted pick returns null.
        val gem = ItemLibrary.gemKits.getWeightedRandom(entity.func_70681_au()) ?: ItemLibrary.kit_opal
        event.drops.add(gem.uncut_gem.getStack())
        ItemJewelry.useCharges(source, 20, entity)
    }

}
