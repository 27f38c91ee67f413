/*
 * On a melee hit that passes the Barrows gate with the full Guthan kit, passes an amount tied to
 * the damage to the attacker's func_70691_i before the damage is applied.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.barrows

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect
import net.minecraft.entity.LivingEntity
import kotlin.math.min

object Infestation : PassiveEffect {
    override fun onDamage(
        entity: LivingEntity,
        target: LivingEntity,
        event: CombatDamageEvent
    ) {
        if (!doBarrowsEffect(
                entity,
                event.type,
                CombatTypes.melee,
                ItemLibrary.kit_guthan
            )
        ) return

        // The event's damage is capped by the target's func_110143_aJ value: 8 damage against a
        // value of 3 gives 3.
        val boost = min(target.func_110143_aJ(), event.amount)
        entity.func_70691_i(boost)
    }
}
