/*
 * Runs a script's getDrops function with the drop context and turns whatever it returns into item
 * stacks.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.scripts.DropProviderScript
import net.minecraft.item.ItemStack

class WrappedDropProviderScript(private val script: InvocableScript, id: String) : DropProviderScript(id) {
    override fun getDrops(context: DropTableContext): List<ItemStack> {
        val args = getArgs(mapOf(
            "context" to context
        ))
        // A script array comes back as a map of index to value
        val result = script.invoke("getDrops", args)
        // A result that is neither a map nor an iterable, including null, gives no drops.
        val values = (result as? Map<*, *>)?.values ?: (result as? Iterable<*>) ?: return emptyList()
        // ItemWrappers give their stack, plain ItemStacks pass through, and any other value is
        // dropped.
        return values.mapNotNull { (it as? ItemWrapper)?.stack ?: it as? ItemStack }
    }
}
