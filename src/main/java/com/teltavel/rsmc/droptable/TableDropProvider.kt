/*
 * Looks up the named drop table on every call and hands drop generation to it, so the provider
 * keeps only the name.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.LOGGER
import net.minecraft.item.ItemStack

class TableDropProvider(private val tableName: String) : DropTableDropProvider {
    override fun getItems(context: DropTableContext): Collection<ItemStack> {
        val table = DropTables.getItem(tableName)
        if (table != null) {
            return table.getDrops(context)
        }

        // A missing table gives a warning and an empty list rather than an exception.
        LOGGER.warn("Attempted to get drops from a drop table, but it doesn't exist: $tableName")
        return listOf()
    }
}
