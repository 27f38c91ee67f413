/*
 * Turns a slayer task definition into a SlayerTask and stores it in SlayerData.tasks under its id.
 * Entity names are looked up in the Forge entity registry, and removal deletes the entry by id.
 */
package com.teltavel.rsmc.plugins.json.slayer

import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.script.transform.ObjectTransformers
import com.teltavel.rsmc.skill.slayer.SlayerData
import com.teltavel.rsmc.skill.slayer.SlayerTask
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

class SlayerTaskDef(
    val id: String,
    val displayName: String,
    val killCount: Double?,
    val rating: Int?,
    val itemIcon: ItemStackDef,
    val validEntities: Array<String>,
    val scripts: Array<ScriptDef>?
) : PluginDef {


    override fun addItem() {
        // This local shadows the property. Names for which the registry's getValue returns null
        // are dropped silently.
        val validEntities = validEntities.mapNotNull { ForgeRegistries.ENTITIES.getValue(ResourceLocation(it)) }

        // If no name resolves, the task is never registered. removeItem still removes by id either
        // way.
        if (validEntities.isNotEmpty()) {
            // A missing killCount becomes 1.0 and a missing rating becomes 0.
            val task =
                SlayerTask(
                    id,
                    displayName,
                    killCount ?: 1.0,
                    rating ?: 0,
                    itemIcon.itemStack,
                    validEntities,
                    scripts.resolve(ObjectTransformers.slayerTasks)
                )

            SlayerData.tasks.addItem(id, task)
        }

    }

    override fun removeItem() {
        SlayerData.tasks.removeItem(id)
    }

}
