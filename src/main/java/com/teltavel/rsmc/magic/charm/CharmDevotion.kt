/*
 * Adds handlers that multiply sacrifice and bone-burying amounts by the charm's power, spending 10
 * charges per event.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.BuryBonesEvent
import com.teltavel.rsmc.event.skill.SacrificeItemEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

object CharmDevotion : CharmEventRegister {

    override fun registerBehaviors(charm: Charm) {
        charm[SacrificeItemEvent::class] = this::onSacrifice
        charm[BuryBonesEvent::class] = this::onBury
    }
    private fun onSacrifice(entity: LivingEntity, power: Double, source: ItemStack, event: SacrificeItemEvent) {
        // Multiplier is 1 plus 3·power truncated: power 0.3 gives ×1, 0.5 gives ×2, 1.0 gives ×4,
        // so below one third there is no gain but charges are still spent.
        event.amount *= (1 + (3 * power).toInt())
        event.cooldown = ((event.cooldown / (1 + power)).toLong())
        ItemJewelry.useCharges(source, 10, entity)
    }
    /**
     * Unlike sacrifice, the cooldown is left unchanged.
     */
    private fun onBury(entity: LivingEntity, power: Double, source: ItemStack, event: BuryBonesEvent) {
        event.amount *= (1 + (3 * power).toInt())
        ItemJewelry.useCharges(source, 10, entity)
    }
}
