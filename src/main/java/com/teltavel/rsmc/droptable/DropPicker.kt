/*
 * Rolls a named drop table a set number of times, keeping each roll with a given probability, and
 * joins the stacks it yields. Def fills in one roll and a chance of 1.0 when those are null.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.LOGGER
import net.minecraft.item.ItemStack

class DropPicker(
    val table: String,
    private val rolls: Int,
    private val chance: Double,
) {

    private val dropTable: DropTable?
        get() {
            val ref = DropTables.getItem(table)
            if (ref != null) return ref
            LOGGER.warn("Attempted to get non-existent drop table $table")
            return null
        }

    fun getItems(context: DropTableContext): List<ItemStack> {
        val table = dropTable ?: return emptyList()
        val items = mutableListOf<ItemStack>()
        repeat(rolls) {
            // nextDouble lies in [0, 1), so a chance of 1.0 always passes and 0 never does.
            if (context.random.nextDouble() < chance) items.addAll(table.getDrops(context))
        }
        return items
    }

    class Def(
        val table: String,
        val rolls: Int?,
        val chance: Double?,
    ) {

        val get: DropPicker get() = DropPicker(table, rolls ?: 1, chance ?: 1.0)
    }
}
