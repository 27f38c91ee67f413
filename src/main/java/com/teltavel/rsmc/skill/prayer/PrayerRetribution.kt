/*
 * Deals area damage when the prayer's user dies: each living entity the world query returns around
 * the victim takes a quarter of the victim's effective prayer level, and nothing happens if none
 * are found. It reports itself incompatible with any overhead prayer.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.entity.LivingEntity
import net.minecraft.util.DamageSource
import net.minecraftforge.event.entity.living.LivingDeathEvent

object PrayerRetribution : PrayerBehavior {

    override fun onEntityDeath(event: LivingDeathEvent, victim: LivingEntity, attacker: LivingEntity, type: CombatType?) {
        val world = victim.field_70170_p
        val entities = world.func_72839_b(victim, victim.func_174813_aQ().func_186662_g(3.0))
            .filterIsInstance<LivingEntity>()
        if (entities.isEmpty()) return
        // Damage scales with the dying entity's effective prayer level
        val damage = (victim.rsmc.skills.get(Skills.PRAYER).effectiveLevel * 0.25).toFloat()
        // For example, an effective level of 60 gives 15.0 damage, dealt through a new rsmc_prayer
        // damage source for each entity.
        entities.forEach { it.func_70097_a(DamageSource("rsmc_prayer"), damage) }
    }

    override fun isCompatible(other: Prayer): Boolean {
        return !other.overhead
    }

}
