/*
 * Supplies combatTypes.melee, read each time it is invoked rather than when built.
 */
package com.teltavel.rsmc.skill.combat.combattype

internal class CombatTypesMagicClosure(private val combatTypes: CombatTypes): () -> CombatType {
    override fun invoke(): CombatType {
        return combatTypes.melee
    }
}
