/*
 * Right-click special that takes 10% of the effective Attack, Defence, Ranged and Magic levels and
 * raises Strength by 10 plus a quarter of the total taken.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.entity.LivingEntity

object RampageSpecialAttack : StaticSpecialAttack(100.0) {
    override fun onRightClick(entity: LivingEntity): Boolean {
        val skills = entity.rsmc.skills
        var strengthBonus = 0
        val combatSkills = arrayOf(Skills.ATTACK,Skills.DEFENCE,Skills.RANGED,Skills.MAGIC)
        for (skillBase in combatSkills) {
            val amount = (skills[skillBase].effectiveLevel * 0.1).toInt()
            skills[skillBase].boostLevel(-amount)
            strengthBonus += amount
        }
        // Integer division: four skills at 99 each lose 9, a total of 36, so Strength gains 10 + 9
        // = 19.
        skills[Skills.STRENGTH].boostLevel(10 + strengthBonus / 4)
        return true
    }

}
