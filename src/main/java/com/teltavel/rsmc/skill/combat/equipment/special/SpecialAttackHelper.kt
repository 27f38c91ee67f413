/*
 * Fires a special attack: a null attack does nothing; otherwise SetSpecialEnergy.useAndSend runs,
 * and then the special_attack cooldown is set 20 ahead of func_82737_E on the entity's
 * field_70170_p.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.packets.SetSpecialEnergy
import net.minecraft.entity.LivingEntity

object SpecialAttackHelper {
    fun useAttack(entity: LivingEntity, specialAttack: SpecialAttack?) {
        specialAttack?: return
        SetSpecialEnergy.useAndSend(specialAttack, entity)
        entity.setCooldown("special_attack", entity.field_70170_p.func_82737_E() + 20)
    }
}
