/*
 * Reflects a share of damage from other attackers back at them as indirect recoil damage from the
 * wearer, spending charges equal to the recoil dealt.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.IndirectEntityDamageSource

object CharmRecoil: CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm.set(CombatDamageEvent::class, ::onDamage)
    }

    private fun onDamage(entity: LivingEntity, power: Double, source: ItemStack, event: CombatDamageEvent) {
        if(event.attacker == entity)return
        // This is 10% of the damage times power, but at least 1, so 30 damage at power 2 gives 6,
        // and the toInt below drops any fraction.
        val recoil = (event.amount * 0.10 * power).coerceAtLeast(1.0).toFloat()
        event.attacker.func_70097_a(
                IndirectEntityDamageSource("recoil", entity, entity),
                recoil)
        ItemJewelry.useCharges(source, recoil.toInt(), entity)
    }
}
