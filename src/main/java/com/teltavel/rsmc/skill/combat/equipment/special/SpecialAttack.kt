/*
 * Contract for special attacks: implementers must supply canUse and useEnergy, while getBoost,
 * onDamage, onAttack and onRightClick default to no boost, no effect and false, so each attack
 * overrides only the hooks it needs.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import net.minecraft.entity.LivingEntity

interface SpecialAttack {
    fun canUse(entity: LivingEntity): Boolean

    fun getBoost(entity: LivingEntity, target: LivingEntity, stat: EquipmentStat): Double {
        return 0.0
    }
    fun useEnergy(entity: LivingEntity)

    fun onDamage(event: CombatDamageEvent) {}

    fun onAttack(entity: LivingEntity, event: HitChanceEvent) {}

    fun onRightClick(entity: LivingEntity): Boolean {
        return false
    }
}
