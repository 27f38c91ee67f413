/*
 * Holds weighted drop providers plus drop scripts, and each getDrops call draws one provider and
 * returns its items. First the scripts may add extra weighted entries for this context. Then, when
 * there is an attacker, a GroomDropsEvent is posted on the Forge bus so listeners can edit a copy
 * of the set. Finally one provider is drawn with the context's luck applied. Def builds the table
 * from its item and script definitions and registers it in DropTables under its name.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.event.GroomDropsEvent
import com.teltavel.rsmc.plugins.PluginObject
import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.DropDef
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.script.transform.ObjectTransformers
import com.teltavel.rsmc.scripts.DropScript
import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects
import net.minecraft.item.ItemStack
import net.minecraftforge.common.MinecraftForge

class DropTable(
    private val drops: PreWeighedCollection<DropTableDropProvider>,
    private val scripts: List<DropScript>,
) : PluginObject {

    fun getDrops(context: DropTableContext): Collection<ItemStack> {
        val drops = getCollection(context)
        if (drops.isEmpty()) return emptySet()
        return WeightedObjects
            .getRandomItem(context.random, drops.items, drops.totalWeight, context.luck)
            ?.theObject
            ?.getItems(context)
            ?: emptySet()
    }

    private fun getCollection(context: DropTableContext): PreWeighedCollection<DropTableDropProvider> {
        val drops = getDynamicList(context)
        val attacker = context.attacker
        if (attacker != null) {
            val groomed = drops.items.toMutableSet()
            val groomDropsEvent = GroomDropsEvent(attacker, context.target, groomed)
            MinecraftForge.EVENT_BUS.post(groomDropsEvent)
            // The rebuilt collection, with its total weight recomputed, is used only when the size
            // changed after the event.
            return if (groomed.size == drops.size) {
                drops
            } else {
                PreWeighedCollection(groomed)
            }
        } else {
            return drops
        }
    }

    private fun getDynamicList(context: DropTableContext): PreWeighedCollection<DropTableDropProvider> {
        if (scripts.isEmpty()) return drops
        val items = mutableListOf<WeightedObject<DropTableDropProvider>>()
        scripts.forEach { it.generateDrops(context, items) }
        // Script entries come before the static ones. When the scripts add nothing, the
        // precomputed static collection is reused as is.
        if (items.isEmpty()) return drops
        items.addAll(drops.items)
        return PreWeighedCollection(items)
    }

    class Def(
        val name: String,
        val items: Array<DropDef>,
        val scripts: Array<ScriptDef>?,
    ) : PluginDef {

        override fun addItem() {
            val itemList = mutableListOf<WeightedObject<DropTableDropProvider>>().also {
                it.addAll(items.mapNotNull { it.getDrop() })
            }
            val scripts = this.scripts.resolve(ObjectTransformers.drops)
            DropScript.addScriptDrops(scripts, itemList)
            val table = DropTable(PreWeighedCollection(itemList), scripts)
            DropTables.addItem(name, table)
        }

        override fun removeItem() {
            DropTables.removeItem(name)
        }
    }
}
