/*
 * Ties UsePotionEvent to a handler that divides the potion cooldown by 1 + power and spends five
 * charges from the jewel for each potion.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.UsePotionEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

/** Potions can be drunk again sooner. */
object CharmApothecary : CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm.set(UsePotionEvent::class, ::onUsePotion)
    }

    private fun onUsePotion(entity: LivingEntity, power: Double, source: ItemStack, event: UsePotionEvent) {
        // toLong truncates: a cooldown of 100 at power 0.5 gives 66.67, which is stored as 66.
        event.cooldown = (event.cooldown / (1 + power)).toLong()
        ItemJewelry.useCharges(source, 5, entity)
    }
}
