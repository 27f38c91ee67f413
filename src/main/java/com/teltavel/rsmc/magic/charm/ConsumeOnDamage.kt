/*
 * Drains charm jewelry when its wearer deals combat damage, by storing a handler in the charm
 * under CombatDamageEvent.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

object ConsumeOnDamage : CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm[CombatDamageEvent::class] = ::onDamage
    }

    private fun onDamage(
        entity: LivingEntity,
        power: Double,
        source: ItemStack,
        event: CombatDamageEvent
    ) {
        // The wearer pays 10 charges only when it is the attacker.
        if (entity == event.attacker) {
            ItemJewelry.useCharges(source, 10, entity)
        }
    }
}
