/*
 * Adapts an InvocableScript to the SpellScript hooks. Each override puts its parameters into a map
 * keyed by parameter name, passes that map through getArgs, and invokes the script function with
 * the same name as the override. Boolean and Float hooks convert the script's result with
 * getPolyBoolean or getPolyFloat and use a fixed default when that conversion yields null. The
 * Unit hooks discard whatever the script returns. The wrapper holds no state besides scriptObject.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.SpellScript
import com.teltavel.rsmc.scripts.getPolyBoolean
import com.teltavel.rsmc.scripts.getPolyFloat

/**
 * id is only forwarded to the SpellScript constructor and is not kept here.
 */
class WrappedSpellScript(private val scriptObject: InvocableScript, id: String) : SpellScript(id) {
    override fun shouldSpellBeCast(caster: EntityWrapper, world: WorldWrapper): Boolean {
        val args = getArgs(mapOf(
            "caster" to caster,
            "world" to world
        ))
        // A null conversion falls back to true, so this hook answers true unless getPolyBoolean
        // turns the script's result into false.
        return getPolyBoolean(scriptObject.invoke("shouldSpellBeCast", args)) ?: true
    }

    override fun onSpellCast(caster: EntityWrapper, world: WorldWrapper): Boolean {
        val args = getArgs(mapOf(
            "caster" to caster,
            "world" to world
        ))
        // Same true fallback as shouldSpellBeCast.
        return getPolyBoolean(scriptObject.invoke("onSpellCast", args)) ?: true
    }

    override fun onProjectileUpdate(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper) {
        val args = getArgs(mapOf(
            "caster" to caster,
            "spell" to spell,
            "world" to world
        ))
        // The script's return value is dropped.
        scriptObject.invoke("onProjectileUpdate", args)
    }

    override fun onSpellExpired(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper) {
        val args = getArgs(mapOf(
            "caster" to caster,
            "spell" to spell,
            "world" to world
        ))
        scriptObject.invoke("onSpellExpired", args)
    }

    override fun onImpactBlock(
        caster: EntityWrapper,
        spell: EntityWrapper,
        world: WorldWrapper,
        x: Int,
        y: Int,
        z: Int
    ): Boolean {
        // Block coordinates reach the script as three separate Int entries rather than one
        // position object.
        val args = getArgs(mapOf(
            "caster" to caster,
            "spell" to spell,
            "world" to world,
            "x" to x,
            "y" to y,
            "z" to z
        ))
        return getPolyBoolean(scriptObject.invoke("onImpactBlock", args)) ?: true
    }

    override fun onCombatEntity(caster: EntityWrapper, spell: EntityWrapper, target: EntityWrapper, world: WorldWrapper): Float {
        val args = getArgs(mapOf(
            "caster" to caster,
            "spell" to spell,
            "target" to target,
            "world" to world
        ))
        // -1F is returned whenever getPolyFloat yields null, so callers cannot tell that case
        // apart from a script that returns -1 itself.
        return getPolyFloat(scriptObject.invoke("onCombatEntity", args)) ?: -1F
    }

    override fun onCombatEntityPost(caster: EntityWrapper, spell: EntityWrapper, target: EntityWrapper, world: WorldWrapper, amount: Float) {
        val args = getArgs(mapOf(
            "caster" to caster,
            "spell" to spell,
            "target" to target,
            "world" to world,
            "amount" to amount
        ))
        scriptObject.invoke("onCombatEntityPost", args)
    }

    override fun onImpactEntity(caster: EntityWrapper, spell: EntityWrapper, target: EntityWrapper, world: WorldWrapper): Boolean {
        val args = getArgs(mapOf(
            "caster" to caster,
            "spell" to spell,
            "target" to target,
            "world" to world
        ))
        return getPolyBoolean(scriptObject.invoke("onImpactEntity", args)) ?: true
    }

    /**
     * target is nullable, so the map may hold a null value under "target" that the script has to
     * handle.
     */
    override fun isValidTarget(caster: EntityWrapper, target: EntityWrapper?, world: WorldWrapper): Boolean {
        val args = getArgs(mapOf(
            "caster" to caster,
            "target" to target,
            "world" to world
        ))
        // Unlike the other Boolean hooks, the fallback here is false, so the answer is true only
        // when getPolyBoolean converts the result to true.
        return getPolyBoolean(scriptObject.invoke("isValidTarget", args)) ?: false
    }

    override fun cleanup() {
        // The wrapper has nothing else to release, so cleanup is delegated directly.
        scriptObject.cleanup()
    }
}
