/*
 * Registry of drop tables by name. Its getDrops builds one shared context and runs every picker
 * against it, and it returns the empty result when pickers are null or empty.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.plugins.PluginDataManager
import net.minecraft.entity.LivingEntity
import java.util.Random

object DropTables : PluginDataManager<String, DropTable>() {

    fun getDrops(
        target: LivingEntity,
        attacker: LivingEntity?,
        random: Random,
        pickers: List<DropPicker>?,
        luck: Float = 0f,
    ): DropResult {
        if (pickers == null || pickers.isEmpty()) return EmptyDropResult
        val context = DropTableContext(target, attacker, random, luck)
        // Synchronizes on the pickers list itself while every picker runs.
        val items = synchronized(pickers) { pickers.flatMap { it.getItems(context) } }
        return NonEmptyDropResult(items)
    }
}
