/*
 * Gates every Barrows set effect: it returns true only when the attack's combat type matches, a
 * 25% roll passes and the entity wears the full kit.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.barrows

import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.entity.LivingEntity

fun doBarrowsEffect(entity: LivingEntity, type: CombatType, targetType: CombatType, kit: BarrowsItemKit): Boolean {
    if (type != targetType) return false
    // nextDouble returns values in [0, 1), so about a quarter of calls get past this check.
    if (entity.func_70681_au().nextDouble() > 0.25) return false
    if (!kit.hasFullSet(entity)) return false
    return true
}
