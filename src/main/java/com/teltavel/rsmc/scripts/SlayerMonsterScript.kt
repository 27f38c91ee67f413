package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.wrapped.BooleanMessageResult

/**
 * cleanup does nothing and attemptAttack returns null unless overridden. A non-null result is the
 * outcome of the weapon and armour check.
 */
open class SlayerMonsterScript(id: String) : BaseScript(id) {
    @Suppress("UNUSED")
    open fun cleanup() {
    }

    /**
     * This is meant for handling checks for weapons and armour, the player can not be in combat when doing this and both should not have their movement removed.
     */
    @Suppress("UNUSED")
    open fun attemptAttack(
        attacker: EntityWrapper,
        victim: EntityWrapper,
        world: WorldWrapper
    ): BooleanMessageResult? = null
}
