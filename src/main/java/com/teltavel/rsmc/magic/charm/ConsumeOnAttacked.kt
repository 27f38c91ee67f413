/*
 * Drains charm jewelry when its wearer is targeted, by storing a handler in the charm under
 * HitChanceEvent.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

object ConsumeOnAttacked : CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm[HitChanceEvent::class] = ::onAttacked
    }

    private fun onAttacked(
        entity: LivingEntity,
        power: Double,
        source: ItemStack,
        event: HitChanceEvent
    ) {
        // The wearer pays 5 charges only when someone else is the attacker.
        if (entity != event.attacker) {
            ItemJewelry.useCharges(source, 5, entity)
        }
    }
}
