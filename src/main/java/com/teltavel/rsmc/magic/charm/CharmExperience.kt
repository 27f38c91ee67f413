/*
 * Adds a handler that boosts gained experience by the charm's power and spends charges in
 * proportion to the experience.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.GainExpEvent
import com.teltavel.rsmc.item.ItemJewelry
import kotlin.math.ceil
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

object CharmExperience : CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm[GainExpEvent::class] = this::onExpGain
    }

    private fun onExpGain(entity: LivingEntity, power: Double, source: ItemStack, event: GainExpEvent) {
        event.exp *= 1 + power
        // Charges come from originalExp, not the boosted value: 25 original gives 2.5, rounded up
        // to 3 charges.
        val loss = event.originalExp / 10
        ItemJewelry.useCharges(source, ceil(loss).toInt(), entity)
    }

}
