/*
 * Turns one drop entry into a weighted drop provider, with the weight defaulting to 1.0. The first
 * source present is used, in the order table, script, nested items, single item. An entry with
 * none of them drops nothing.
 */
package com.teltavel.rsmc.plugins.json.common

import com.teltavel.rsmc.droptable.DropTableDropProvider
import com.teltavel.rsmc.droptable.ItemDropProvider
import com.teltavel.rsmc.droptable.ItemsDropProvider
import com.teltavel.rsmc.droptable.NothingDropProvider
import com.teltavel.rsmc.droptable.ScriptDropProvider
import com.teltavel.rsmc.droptable.TableDropProvider
import com.teltavel.rsmc.script.transform.ObjectTransformers
import com.teltavel.rsmc.util.WeightedObject

class DropDef(
    val weight: Float?,
    val table: String?,
    val script: ScriptDef?,
    val items: Array<DropDef>?,
    val item: ItemStackDef?,
    val min: Int?,
    val max: Int?
) {
    fun getDrop(): WeightedObject<DropTableDropProvider>? = getUnweightedDrop()?.let { WeightedObject(weight ?: 1.0f, it) }

    private fun getUnweightedDrop(): DropTableDropProvider? {
        if(table == null && script == null && items == null && item == null) {
            return NothingDropProvider
        }
        // If the only sources given are unusable, such as a script that resolves to null or an
        // empty stack, the result is null, and so is getDrop's.
        return getTableDrop()
            ?: getScriptDrop()
            ?: getItemsDrop()
            ?: getItemDrop()
    }

    private fun getTableDrop(): TableDropProvider? {
        return table?.let { TableDropProvider(it) }
    }

    private fun getScriptDrop(): ScriptDropProvider? {
        val script = script?.getScript(ObjectTransformers.dropProviders) ?: return null
        return ScriptDropProvider(script)
    }

    private fun getItemsDrop(): ItemsDropProvider? {
        // Nested weights are ignored, and nested entries that resolve to null are left out.
        return items?.mapNotNull { it.getUnweightedDrop() }?.let(::ItemsDropProvider)
    }

    private fun getItemDrop(): DropTableDropProvider? {
        val stack = item?.itemStack?.takeIf { !it.func_190926_b() } ?: return null
        val min = min ?: stack.func_190916_E()
        val max = max ?: min
        // The bounds are put in order, so min 5 and max 2 give 2..5. An unset max equals min,
        // giving a one-value range.
        val range = min.coerceAtMost(max)..min.coerceAtLeast(max)
        return ItemDropProvider(stack, range)
    }
}
