/*
 * Defines the hooks a prayer's effect can override. Every hook has a neutral default (no-op, 0.0
 * boost, or compatible), so an implementation overrides only what it needs. Value hooks take a
 * MutableRef and change amount.value in place. Combat hooks take the event object to modify.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.util.MutableRef
import net.minecraft.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingDeathEvent

interface PrayerBehavior {
    /**
     * Optionally accept another prayer behaviour
     * Can be used to avoid stat-boosting duplication
     */
    fun isCompatible(other: Prayer) = true

    fun onHealthRegen(entity: LivingEntity, amount: MutableRef<Float>) {}

    fun onNormalize(entity: LivingEntity, skill: SkillBase, amount: MutableRef<Int>) {}

    /**
     * A return of 0.0 means no boost to that skill.
     */
    fun getSkillBoost(entity: LivingEntity, skill: SkillBase) = 0.0

    fun onEntityDeath(
        event: LivingDeathEvent,
        victim: LivingEntity,
        attacker: LivingEntity,
        type: CombatType?
    ) {
    }

    fun onAttack(entity: LivingEntity, target: LivingEntity, event: HitChanceEvent) {}

    fun onAttacked(entity: LivingEntity, attacker: LivingEntity, event: HitChanceEvent) {}

    fun onDamage(entity: LivingEntity, target: LivingEntity, event: CombatDamageEvent) {}

    fun onDamaged(entity: LivingEntity, attacker: LivingEntity, event: CombatDamageEvent) {}
}
