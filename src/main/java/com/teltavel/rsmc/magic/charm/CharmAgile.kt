/*
 * Makes a charmed jewel slow down stamina drain. Registering ties StaminaDrainEvent to the
 * handler. The handler divides the drain rate by 1 + power and spends one charge from the jewel
 * each time it fires.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.StaminaDrainEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

/** Running drains less stamina. */
object CharmAgile : CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm.set(StaminaDrainEvent::class, ::onStaminaDrain)
    }

    private fun onStaminaDrain(entity: LivingEntity, power: Double, source: ItemStack, event: StaminaDrainEvent) {
        // With power 0.5, a rate of 3 becomes 2; with power 0, the rate is unchanged.
        event.rate /= (1 + power)
        ItemJewelry.useCharges(source, 1, entity)
    }
}
