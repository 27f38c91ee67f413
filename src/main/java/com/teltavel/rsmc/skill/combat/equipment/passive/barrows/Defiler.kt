/*
 * On a melee attack that passes the Barrows gate with the full Verac kit, forces the hit chance to
 * 1.0. This is an assignment, so it replaces whatever value the event already carried.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.barrows

import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect
import net.minecraft.entity.LivingEntity

object Defiler : PassiveEffect {
    override fun onAttack(entity: LivingEntity, target: LivingEntity, event: HitChanceEvent) {
        if (!doBarrowsEffect(
                entity,
                event.type,
                CombatTypes.melee,
                ItemLibrary.kit_verac
            )
        ) return

        event.hitChance = 1.0
    }
}
