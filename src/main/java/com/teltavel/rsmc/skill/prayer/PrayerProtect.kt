/*
 * Lowers the hit chance of incoming attacks whose combat type matches the guarded one, and will
 * not combine with any overhead prayer.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity

class PrayerProtect(private val protection: CombatType) : PrayerBehavior {
    override fun isCompatible(other: Prayer) = !other.overhead

    override fun onAttacked(entity: LivingEntity, attacker: LivingEntity, event: HitChanceEvent) {
        if (protection != event.type) return

        // Player-versus-player hits keep half their chance, e.g. 0.8 becomes 0.4; any other
        // pairing drops to zero.
        val amt = if (entity is PlayerEntity && attacker is PlayerEntity) {
            0.5
        } else {
            0.0
        }

        event.hitChance *= amt
    }
}
