/*
 * Cancels damage from another attacker when it would leave a small positive fraction remaining,
 * healing 30% of func_110138_aP and spending charges equal to the bronze kit's maxUses.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

object CharmPhoenix: CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm.set(CombatDamageEvent::class, ::onDamage)
    }

    private fun onDamage(entity: LivingEntity, power: Double, source: ItemStack, event: CombatDamageEvent) {
        if(event.attacker == entity)return
        val percent = (entity.func_110143_aJ() - event.amount) / entity.func_110138_aP()
        // For example, power 1 triggers only when the fraction lands in (0, 0.2], so a blow that
        // would reach zero or below is not saved.
        if(percent <= 0 || percent > 0.2 * power)return
        val restore = entity.func_110138_aP() * 0.3f
        entity.func_70691_i(restore)
        event.isCanceled = true
        ItemJewelry.useCharges(source, ItemLibrary.kit_bronze.maxUses, entity)
    }
}
