/*
 * Magic variant of CombatType whose damage roll can grow with the incoming amount.
 */
package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import net.minecraft.entity.LivingEntity
import kotlin.math.max

class CombatTypeMagic(name: String, experience: Double, accuracy: CombatAttribute,
                      power: CombatAttribute, defence: CombatAttribute,
                      getStrength: () -> CombatType, getWeakness: () -> CombatType
) : CombatType(name, experience, accuracy, power, defence, getStrength, getWeakness) {

    /**
     * Calculates the damage in magic combat.
     */
    override fun calculateDamage(attacker: LivingEntity, victim: LivingEntity, amount: Float, special: SpecialAttack?): Float {
        // A non-positive amount gives zero damage with no roll.
        if (amount <= 0) {
            return 0f
        } else {
            val maxWithoutAmount = calculateMaxWithoutAmount(attacker, victim, special)
            // Example: a calculated max of 90 and an amount of 120.7 give 120, so the roll lies in
            // 1..120.
            val max = max(maxWithoutAmount, amount.toInt())
            return attacker.func_70681_au().nextInt(max) + 1f
        }
    }

}
