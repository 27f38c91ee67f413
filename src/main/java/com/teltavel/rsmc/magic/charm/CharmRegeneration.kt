/*
 * Configurable charm that boosts regeneration events for one target only, spending its fixed
 * charge count per boosted event, while events for other targets pass untouched and cost nothing.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.RegenerationEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

class CharmRegeneration(private val target: RegenerationEvent.Target, private val charges: Int): CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm.set(RegenerationEvent::class, ::onRegen)
    }

    private fun onRegen(entity: LivingEntity, power: Double, source: ItemStack, event: RegenerationEvent) {
        if(event.target != target)return
        // Multiplies by 1 + power, so power 0.5 raises 4 to 6.
        event.amount *= 1 + power
        ItemJewelry.useCharges(source, charges, entity)
    }
}
