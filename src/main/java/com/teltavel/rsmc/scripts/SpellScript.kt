/*
 * Base for spell scripts with hooks across a spell's life: checks before casting, the cast itself,
 * projectile updates, expiry, block and entity impacts, and combat. Hooks after the cast also
 * receive the spell entity as a wrapper besides the caster. Boolean hooks return true unless
 * overridden, except isValidTarget, which returns false.
 */
package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper

/**
 * Spell behaviour script. Instances of this should be stateless
 */
open class SpellScript(id: String) : BaseScript(id) {
    /**
     * Takes only the caster and world, as onSpellCast does; both return true by default.
     */
    @Suppress("UNUSED")
    open fun shouldSpellBeCast(caster: EntityWrapper, world: WorldWrapper): Boolean = true
    @Suppress("UNUSED")
    open fun onSpellCast(caster: EntityWrapper, world: WorldWrapper): Boolean = true

    /**
     * Calls just before the velocity is applied to the spell projectile entity
     */
    @Suppress("UNUSED")
    open fun onProjectileUpdate(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper) {
    }

    /**
     * Receives both caster and spell entity, like onProjectileUpdate.
     */
    @Suppress("UNUSED")
    open fun onSpellExpired(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper) {
    }

    /**
     * Receives the integer block coordinates x, y, z; true unless overridden.
     */
    @Suppress("UNUSED")
    open fun onImpactBlock(
        caster: EntityWrapper,
        spell: EntityWrapper,
        world: WorldWrapper,
        x: Int,
        y: Int,
        z: Int
    ): Boolean = true

    /**
     * Returns -1f unless overridden; an override gives its own float for this target.
     */
    @Suppress("UNUSED")
    open fun onCombatEntity(
        caster: EntityWrapper,
        spell: EntityWrapper,
        target: EntityWrapper,
        world: WorldWrapper
    ): Float = -1f

    /**
     * Its amount is a Float, the same type onCombatEntity returns.
     */
    @Suppress("UNUSED")
    open fun onCombatEntityPost(
        caster: EntityWrapper,
        spell: EntityWrapper,
        target: EntityWrapper,
        world: WorldWrapper,
        amount: Float
    ) {
    }

    @Suppress("UNUSED")
    open fun onImpactEntity(
        caster: EntityWrapper,
        spell: EntityWrapper,
        target: EntityWrapper,
        world: WorldWrapper
    ): Boolean = true

    /**
     * Here alone target is nullable, so an override must handle null; false unless overridden.
     */
    @Suppress("UNUSED")
    open fun isValidTarget(caster: EntityWrapper, target: EntityWrapper?, world: WorldWrapper): Boolean = false

    @Suppress("UNUSED")
    open fun cleanup() {
    }
}
