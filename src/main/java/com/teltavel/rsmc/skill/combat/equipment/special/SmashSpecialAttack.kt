/*
 * Special attack adding 0.50 to melee power; each damaging hit lowers the victim's Defence by 30%
 * of its effective level.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.entity.LivingEntity

object SmashSpecialAttack : StaticSpecialAttack(50.0) {
    override fun getBoost(entity: LivingEntity, target: LivingEntity, stat: EquipmentStat): Double {
        return if (stat == EquipmentStats.powerMelee) 0.50 else 0.0
    }

    override fun onDamage(event: CombatDamageEvent) {
        val victim = event.entityLiving
        val defence = victim.rsmc.skills[Skills.DEFENCE]
        // Truncated toward zero: effective Defence 70 drains 21, while any level of 3 or below
        // drains nothing.
        val defenceDrain = (defence.effectiveLevel * 0.30).toInt()
        defence.boostLevel(-defenceDrain)
    }
}
