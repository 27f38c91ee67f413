/*
 * Adds a rune-craft handler to a charm; it raises the crafted amount and shortens the cooldown by
 * the charm's power, spending 10 charges each time.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.RuneCraftEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

object CharmBinding : CharmEventRegister {

    override fun registerBehaviors(charm: Charm) {
        charm[RuneCraftEvent::class] = this::onRuneCraft
    }

    private fun onRuneCraft(entity: LivingEntity, power: Double, source: ItemStack, event: RuneCraftEvent) {
        // Cancelled crafts get no boost and cost no charges.
        if (event.isCanceled) {
            return
        }
        // Power 0.5: amount 10 becomes 15 and cooldown 100 becomes 66, both truncated.
        event.amount = (event.amount * (1 + power)).toInt()
        event.cooldown = ((event.cooldown / (1 + power)).toLong())
        ItemJewelry.useCharges(source, 10, entity)
    }

}
