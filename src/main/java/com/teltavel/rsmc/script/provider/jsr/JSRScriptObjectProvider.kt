package com.teltavel.rsmc.script.provider.jsr

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.script.provider.ObjectProvider
import com.teltavel.rsmc.scripting.ScriptConsole
import java.util.function.BiFunction
import javax.script.ScriptContext
import javax.script.ScriptEngine
import javax.script.ScriptEngineManager
import javax.script.ScriptException

/**
 * An object called dynamically to provide preconfigured scripts.
 */
class JSRScriptObjectProvider(
    private val engineName: String,
    private val extension: String
) : ObjectProvider<InvocableScript> {

    /**
     * Adding a name again replaces its source. After removal, get returns null for that name.
     */
    private val scriptCodes = HashMap<String, String>()

    /**
     * A module function which loads dependencies.
     */
    private val loadModule: BiFunction<String, Map<String, Any>, Any?> = BiFunction { file, props ->
        val module = HashMap<String, Any?>()
        module["exports"] = HashMap<String, Any>()
        // The module map is bound before eval so the script can fill module["exports"]. The caller
        // gets all of the module's engine-scope bindings, or null if no source exists under that
        // name.
        val invocable = getEngine(file, props) {
            it.getBindings(ScriptContext.ENGINE_SCOPE)["module"] = module
        }
        invocable?.getBindings(ScriptContext.ENGINE_SCOPE)
    }

    /**
     * Add a script to the dynamic loader.
     */
    override fun addSource(name: String, contents: String) {
        scriptCodes[name] = contents
    }

    /**
     * Remove a script from the dynamic loader.
     */
    override fun removeSource(name: String) {
        scriptCodes.remove(name)
    }

    /**
     * The match is exact and case-sensitive, and null never matches.
     */
    override fun matches(type: String?): Boolean {
        return this.extension == type
    }

    /**
     * Fetches a script from the collection.
     *
     * @param name The files name
     * @param properties The properties of the tag
     */
    @Throws(ScriptException::class)
    override fun get(name: String, properties: List<Pair<String, Any>>): InvocableScript? {
        return getEngine(name, properties.toMap()) {}?.run { JSRInvocableScript(this) }
    }

    /**
     * Get the engine of the script.
     *
     * @param name The scripts name
     * @param properties The properties of the tag
     * @param additional Called with the engine before the script is evaluated.
     * @return The engine, or null if no engine or source was found.
     */
    @Throws(ScriptException::class)
    private fun getEngine(name: String, properties: Map<String, Any>, additional: (ScriptEngine) -> Unit): ScriptEngine? {
        // Returns null when no engine by that name is available or no source was added under name.
        val engine = manager.getEngineByName(engineName) ?: return null
        val code = scriptCodes[name] ?: return null
        engine.getBindings(ScriptContext.ENGINE_SCOPE)["console"] = console
        // Scripts receive a copy, so changes they make never reach the caller's map.
        engine.getBindings(ScriptContext.ENGINE_SCOPE)["properties"] = properties.toMutableMap()
        engine.getBindings(ScriptContext.ENGINE_SCOPE)["loadModule"] = loadModule
        // This runs after the standard bindings so it can override them, and before eval so the
        // script sees them.
        additional(engine)
        // A ScriptException thrown here reaches callers of get and loadModule.
        engine.eval(code)
        return engine
    }

    companion object {

        private val manager = ScriptEngineManager()

        private val console = ScriptConsole(LOGGER)

    }


}
