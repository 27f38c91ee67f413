/*
 * Combines two ObjectTransformers behind one lookup; the wrapper is handed only to the
 * ScriptTransformer, so objects found by ClassTransformer come back unwrapped.
 */
package com.teltavel.rsmc.script.transform

import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.script.provider.ObjectProviders

class ScriptDelegator<T>(wrapper: (InvocableScript, String) -> T) {

    // Class lookups are tried before JS scripts; the first non-null result wins
    private val transformers: List<ObjectTransformer<T>> = listOf(
        ClassTransformer(),
        ScriptTransformer(ObjectProviders.jsObjectProvider, wrapper)
    )

    /**
     * Returns null when both transformers yield null; ClassTransformer catches nothing, so an
     * exception it throws propagates to the caller.
     */
    fun getScript(id: String, name: String, properties: Properties): T? {
        for (transformer in transformers) {
            val result = transformer.get(id, name, properties)
            if (result != null) {
                return result
            }
        }
        return null
    }

}
