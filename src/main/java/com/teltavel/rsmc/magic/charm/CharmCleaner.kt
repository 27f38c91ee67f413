/*
 * Ties CleanHerbEvent to a handler that raises the number of herbs cleaned and cuts the cooldown,
 * both by a factor of 1 + power, spending five charges each time.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.CleanHerbEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

/** More herbs cleaned at once, more quickly. */
object CharmCleaner : CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm.set(CleanHerbEvent::class, ::onCleanHerb)
    }

    private fun onCleanHerb(entity: LivingEntity, power: Double, source: ItemStack, event: CleanHerbEvent) {
        // toInt truncates: 3 herbs at power 0.5 gives 4.5, so 4 are cleaned.
        event.amount = (event.amount * (1 + power)).toInt()
        // The cooldown truncates the same way: 50 at power 0.5 gives 33.
        event.cooldown = (event.cooldown / (1 + power)).toLong()
        ItemJewelry.useCharges(source, 5, entity)
    }
}
