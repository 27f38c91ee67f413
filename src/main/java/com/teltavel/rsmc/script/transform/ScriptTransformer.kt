/*
 * Fetches an InvocableScript by name from a provider and passes it, together with the id, to
 * consumer.
 */
package com.teltavel.rsmc.script.transform

import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.script.provider.ObjectProvider

class ScriptTransformer<T>(
    private val provider: ObjectProvider<InvocableScript>,
    private val consumer: (InvocableScript, String) -> T
) : ObjectTransformer<T> {

    override fun get(id: String, name: String, properties: Properties): T? {
        // Provider exceptions are printed and treated as not found, so ScriptDelegator returns
        // null rather than throwing.
        return runCatching { provider.get(name, properties) }
            .onFailure { it.printStackTrace() }
            .getOrNull()
            ?.let { script -> consumer(script, id) }
    }

}
