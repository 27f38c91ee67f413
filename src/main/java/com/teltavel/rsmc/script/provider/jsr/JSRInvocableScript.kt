/*
 * Wraps a JSR-223 ScriptEngine, which must also implement Invocable or construction throws
 * ClassCastException. Names are looked up in the engine-scope bindings; invoke returns null for an
 * unknown name or a failing call, after printing its stack trace.
 */
package com.teltavel.rsmc.script.provider.jsr

import com.teltavel.rsmc.script.provider.InvocableScript
import javax.script.Invocable
import javax.script.ScriptContext
import javax.script.ScriptEngine

/**
 * A script which can be invoked
 */
class JSRInvocableScript(engine: ScriptEngine) : InvocableScript {

    private val invocable = engine as Invocable

    private val bindings = engine.getBindings(ScriptContext.ENGINE_SCOPE)

    override fun cleanup() {
    }

    override fun contains(name: String): Boolean {
        return bindings.containsKey(name)
    }

    override fun invoke(name: String, vararg args: Any): Any? {
        if (!bindings.containsKey(name)) {
            return null
        }
        return try {
            invocable.invokeFunction(name, *args)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
