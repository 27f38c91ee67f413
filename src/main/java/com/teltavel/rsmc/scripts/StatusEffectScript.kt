/*
 * Base for status effect scripts: shouldEffectBeApplied gives a boolean, true by default, and the
 * applied, tick and expired hooks each receive the target, the StatusEffectInstance and the world,
 * doing nothing unless overridden.
 */
package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.statuseffects.StatusEffectInstance

/**
 * Instances should be stateless
 */
open class StatusEffectScript(id: String) : BaseScript(id) {
    /**
     * Takes no StatusEffectInstance, unlike the three hooks below.
     */
    @Suppress("UNUSED")
    open fun shouldEffectBeApplied(target: EntityWrapper, world: WorldWrapper): Boolean = true
    @Suppress("UNUSED")
    open fun onEffectApplied(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper){}
    @Suppress("UNUSED")
    open fun tick(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper){}
    @Suppress("UNUSED")
    open fun onEffectExpired(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper){}
    /**
     * Does nothing unless overridden.
     */
    @Suppress("UNUSED")
    open fun cleanup() {
    }
}
