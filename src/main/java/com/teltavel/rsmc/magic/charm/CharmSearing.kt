/*
 * Improves cooking by scaling three event fields with power and spends 5 charges for each cooked
 * item.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.CookItemEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

object CharmSearing: CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm.set(CookItemEvent::class, ::onItemCooked)
    }

    private fun onItemCooked(entity: LivingEntity, power: Double, source: ItemStack, event: CookItemEvent) {
        // At power 1, noBurn drops by 20%, attempts double and the cooldown halves, while power 5
        // or more makes noBurn zero or negative.
        event.noBurn = (event.noBurn * (1 - (0.2 * power))).toInt()
        event.attempts = (event.attempts * (1 + power)).toInt()
        event.cooldown = (event.cooldown / (1 + power)).toLong()
        ItemJewelry.useCharges(source, 5, entity)
    }
}
