/*
 * Hooks a charm to hit-chance events so that attacking drains charges from its jewelry stack.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

object ConsumeOnAttack : CharmEventRegister {

    override fun registerBehaviors(charm: Charm)  = with(charm) {
        set(HitChanceEvent::class, ::onAttack)
    }

    private fun onAttack(entity: LivingEntity, power: Double, source: ItemStack, event: HitChanceEvent) {
        // Only the attacker's roll costs charges: 5 from the source stack per event.
        if(entity == event.attacker) ItemJewelry.useCharges(source, 5, entity)
    }

}
