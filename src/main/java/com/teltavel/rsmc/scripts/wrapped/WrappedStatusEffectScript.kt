/*
 * Adapts an InvocableScript to StatusEffectScript in the same way as the spell wrapper: each hook
 * maps its parameters to named arguments, runs them through getArgs, and invokes the script
 * function of the same name. Only shouldEffectBeApplied reads a result, and it falls back to true
 * when getPolyBoolean gives null. The other hooks drop the script's return value.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.StatusEffectScript
import com.teltavel.rsmc.scripts.getPolyBoolean
import com.teltavel.rsmc.statuseffects.StatusEffectInstance

class WrappedStatusEffectScript(private val scriptObject: InvocableScript, id: String) : StatusEffectScript(id) {
    override fun shouldEffectBeApplied(target: EntityWrapper, world: WorldWrapper): Boolean {
        val args = getArgs(mapOf(
            "target" to target,
            "world" to world
        ))
        return getPolyBoolean(scriptObject.invoke("shouldEffectBeApplied", args)) ?: true
    }

    /**
     * The StatusEffectInstance reaches the script under the key "effect" here, and also in tick
     * and onEffectExpired, next to the target entity and world.
     */
    override fun onEffectApplied(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {
        val args = getArgs(mapOf(
            "target" to target,
            "effect" to effect,
            "world" to world
        ))
        scriptObject.invoke("onEffectApplied", args)
    }

    override fun tick(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {
        val args = getArgs(mapOf(
            "target" to target,
            "effect" to effect,
            "world" to world
        ))
        scriptObject.invoke("tick", args)
    }

    override fun onEffectExpired(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {
        val args = getArgs(mapOf(
            "target" to target,
            "effect" to effect,
            "world" to world
        ))
        scriptObject.invoke("onEffectExpired", args)
    }

    /**
     * Delegated directly, since the wrapper holds nothing besides scriptObject.
     */
    override fun cleanup() {
        scriptObject.cleanup()
    }
}
