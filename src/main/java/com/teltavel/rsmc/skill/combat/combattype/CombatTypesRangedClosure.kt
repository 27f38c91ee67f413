/*
 * Supplies combatTypes.magic, read each time it is invoked rather than when built.
 */
package com.teltavel.rsmc.skill.combat.combattype

internal class CombatTypesRangedClosure(private val combatTypes: CombatTypes): () -> CombatType {
    override fun invoke(): CombatType {
        return combatTypes.magic
    }
}
