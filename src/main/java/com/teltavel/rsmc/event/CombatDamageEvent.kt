package com.teltavel.rsmc.event

import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

/**
 * Posted when [attacker] deals [amount] of [type] damage to the entity; set [amount] to change it, cancel to prevent it
 */
class CombatDamageEvent(entity: LivingEntity, val attacker: LivingEntity, val type: CombatType, var amount: Float) : LivingEvent(entity) {

    /**
     * Always cancelable, so a handler can stop the damage outright.
     */
    override fun isCancelable(): Boolean {
        return true
    }
}
