package com.teltavel.rsmc.skill.combat.equipment.passive

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import net.minecraft.entity.LivingEntity

/**
 * Passive equipment effects; every hook has a no-op default, so an effect overrides only the hooks
 * it uses.
 */
interface PassiveEffect {

    /**
     * The default 0.0 leaves the stat unchanged for effects that grant no boost.
     */
    fun getBoost(entity: LivingEntity, target: LivingEntity, stat: EquipmentStat): Double {
        return 0.0
    }

    /**
     * Called once the attacker has connected to a target.
     * Here you can modify the hitChance for offensive effects.
     */
    fun onAttack(entity: LivingEntity, target: LivingEntity, event: HitChanceEvent) {}

    /**
     * Called once the entity has been attacked by another entity.
     * Here you can modify the hitChance for defensive effects.
     */
    fun onAttacked(entity: LivingEntity, attacker: LivingEntity, event: HitChanceEvent) {}

    /**
     * Called once the attacker has connected before the damage has been applied.
     */
    fun onDamage(entity: LivingEntity, target: LivingEntity, event: CombatDamageEvent) {}

    /**
     * Called once the entity has been attacked by another entity before the damage has been applied.
     * Here you can modify the amount of damage taken
     */
    fun onDamaged(entity: LivingEntity, attacker: LivingEntity, event: CombatDamageEvent) {}
}
