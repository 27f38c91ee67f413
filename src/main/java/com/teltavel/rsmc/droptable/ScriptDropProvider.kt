/*
 * Provider that hands the drop context to a script and returns whatever item stacks the script
 * produces.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.scripts.DropProviderScript
import net.minecraft.item.ItemStack

class ScriptDropProvider(private val script: DropProviderScript) : DropTableDropProvider {

    override fun getItems(context: DropTableContext): Collection<ItemStack> {
        return script.getDrops(context)
    }
}
