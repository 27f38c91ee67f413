/*
 * Routes potion hooks to a script, building a named argument map with getArgs for each call and
 * invoking the script function of the same name. onConsume and onUse return the script's answer
 * converted by toBooleanMessageResult. getDescription returns the script's answer as a nullable
 * string through getPolyString.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.PotionScript
import com.teltavel.rsmc.scripts.getPolyString
import com.teltavel.rsmc.scripts.toBooleanMessageResult

class WrappedPotionScript(private val script: InvocableScript, id: String) : PotionScript(id) {
    override fun cleanup() = script.cleanup()

    override fun onConsume(instance: PotionEffectInstance, consumer: EntityWrapper, world: WorldWrapper) = getResult(
        "onConsume",
        getArgs(mapOf(
            "instance" to instance,
            "consumer" to consumer,
            "world" to world
        ))
    )

    /**
     * Unlike onConsume, this also passes the target block coordinates as the separate keys x, y
     * and z.
     */
    override fun onUse(
        instance: PotionEffectInstance,
        consumer: EntityWrapper,
        world: WorldWrapper,
        x: Int,
        y: Int,
        z: Int
    ) =
        getResult("onUse", getArgs(mapOf(
            "instance" to instance,
            "consumer" to consumer,
            "world" to world,
            "x" to x,
            "y" to y,
            "z" to z
        )))

    /**
     * A null from getPolyString is returned as is, so callers must handle a missing description.
     */
    override fun getDescription(instance: PotionEffectInstance, consumer: EntityWrapper): String? =
        script.invoke("getDescription", getArgs(mapOf(
            "instance" to instance,
            "consumer" to consumer
        ))).getPolyString()

    /**
     * The getArgs result arrives as the single vararg element and is spread into invoke, and the
     * script's return value is converted into the boolean-and-message result that the overrides
     * expose.
     */
    private fun getResult(name: String, vararg args: Any) = script.invoke(name, *args).toBooleanMessageResult()
}
