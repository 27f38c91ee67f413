/*
 * Wraps a script as a slayer monster rule with a single hook, attemptAttack. That hook passes the
 * attacker, victim and world to the script and returns its answer converted by
 * toBooleanMessageResult.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.SlayerMonsterScript
import com.teltavel.rsmc.scripts.toBooleanMessageResult

class WrappedSlayerMonsterScript(private val script: InvocableScript, id: String) : SlayerMonsterScript(id) {
    override fun cleanup() = script.cleanup()

    override fun attemptAttack(
        attacker: EntityWrapper,
        victim: EntityWrapper,
        world: WorldWrapper
    ) = getResult(
        "attemptAttack",
        getArgs(mapOf(
            "attacker" to attacker,
            "victim" to victim,
            "world" to world
        ))
    )

    /**
     * The getArgs map is the only vararg element and is spread into invoke, just as in the potion
     * wrapper.
     */
    private fun getResult(name: String, vararg args: Any) = script.invoke(name, *args).toBooleanMessageResult()
}
