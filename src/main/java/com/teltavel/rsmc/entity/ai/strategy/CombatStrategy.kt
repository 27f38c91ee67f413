package com.teltavel.rsmc.entity.ai.strategy

import net.minecraft.entity.LivingEntity

/**
 * attack may return true for a pending cast or cooldown, not only for a landed hit.
 */
interface CombatStrategy {
    // Should it use this strategy
    fun canUse(target: LivingEntity): Boolean
    // Should attack, returns if it could attack
    fun attack(target: LivingEntity): Boolean
    // Should start moving into position
    fun move(target: LivingEntity): Boolean
}
