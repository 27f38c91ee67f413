/*
 * Gives a melee power boost only for the powerMelee stat, only when a random nextDouble draw is at
 * most 0.25, and only while the entity wears the full kit_dharok set; the boost grows as health
 * falls.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.barrows

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect
import net.minecraft.entity.LivingEntity

object WretchedStrength : PassiveEffect {
    override fun getBoost(entity: LivingEntity, target: LivingEntity, stat: EquipmentStat): Double {
        if (stat != EquipmentStats.powerMelee) return 0.0
        if (entity.func_70681_au().nextDouble() > 0.25) return 0.0
        if (!ItemLibrary.kit_dharok.hasFullSet(entity)) return 0.0

        fun missingHealth(entity: LivingEntity): Float {
            val maxHealth = entity.func_110138_aP()
            return (maxHealth - entity.func_110143_aJ()) * maxHealth
        }

        // Worked case: max health 20 and health 10 give (20 - 10) * 20 = 200, so the boost is 200
        // / 1,000,000 = 0.0002.
        return missingHealth(entity) / 1_000_000.0
    }
}
