/*
 * Special attack adding 0.15 to both melee accuracy and melee power, and striking a second time by
 * calling func_71059_n on the hit target. A consecutiveAttacks counter in the entity's
 * persistentData limits this to one extra strike.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity

object PunctureSpecialAttack : StaticSpecialAttack(25.0) {
    override fun getBoost(entity: LivingEntity, target: LivingEntity, stat: EquipmentStat): Double {
        return when (stat) {
            EquipmentStats.accuracyMelee -> 0.15
            EquipmentStats.powerMelee -> 0.15
            else -> 0.0
        }
    }

    // Strikes once more right away, then clears the counter on the follow-up hit
    override fun onAttack(entity: LivingEntity, event: HitChanceEvent) {
        val consecutiveAttacks = entity.persistentData.func_74762_e("consecutiveAttacks")
        if (consecutiveAttacks >= 1) {
            entity.persistentData.func_82580_o("consecutiveAttacks")
            return
        }
        // The counter is stored before the extra strike, so if that strike reaches onAttack again
        // it sees 1 and clears the counter instead of striking once more; the lastAttack cooldown
        // is set to 0 before the strike.
        entity.setCooldown("lastAttack", 0)
        entity.persistentData.func_74768_a("consecutiveAttacks", consecutiveAttacks + 1)
        (entity as? PlayerEntity)?.func_71059_n(event.entityLiving)
    }
}
