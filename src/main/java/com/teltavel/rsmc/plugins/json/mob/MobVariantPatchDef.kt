/*
 * Patches an existing mob variant in place. addItem appends this def's drops and scripts to the
 * variant's lists and merges in its properties, and it keeps the drop and script objects it added.
 * removeItem uses those to take out exactly what was added, runs each removed script's cleanup,
 * and removes this def's property keys. The two calls must alternate on one instance.
 */
package com.teltavel.rsmc.plugins.json.mob

import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.script.transform.ObjectTransformers
import com.teltavel.rsmc.scripts.MobVariantScript

/**
 * Adds drops, properties and scripts to the variant [name] (from this or another plugin), and takes them out again.
 */
class MobVariantPatchDef(
    val name: String,
    val drops: Array<DropPicker.Def>?,
    val properties: Map<String, Any>?,
    val scripts: Array<ScriptDef>?
) : PluginDef {
    /**
     * Marked transient, so serialization skips it; only a successful addItem sets it, and
     * removeItem clears it.
     */
    @Transient
    private var addedDrops: List<DropPicker>? = null

    @Transient
    private var addedScripts: List<MobVariantScript>? = null

    @Suppress("UNCHECKED_CAST")
    override fun addItem() {
        // When no variant has this name, addItem does nothing and records nothing for removeItem
        // to undo.
        val variant = MobVariants.getItem(name) ?: return
        val drops = this.drops?.map { it.get } ?: emptyList()
        val scripts = this.scripts.resolve(ObjectTransformers.mobVariants)

        // A variant's lists are made mutable for its patches
        (variant.drops as MutableList<DropPicker>).addAll(drops)
        // The script list is changed while holding its own monitor; the drops and properties are
        // changed without a lock.
        synchronized(variant.scripts) { (variant.scripts as MutableList<MobVariantScript>).addAll(scripts) }
        properties?.let { (variant.properties as MutableMap<String, Any>).putAll(it) }
        addedDrops = drops
        addedScripts = scripts
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeItem() {
        val variant = MobVariants.getItem(name) ?: return
        addedDrops?.let { (variant.drops as MutableList<DropPicker>).removeAll(it) }
        addedScripts?.let { scripts ->
            synchronized(variant.scripts) { (variant.scripts as MutableList<MobVariantScript>).removeAll(scripts) }
            // Each script's cleanup runs only after the script is out of the list.
            scripts.forEach { it.cleanup() }
        }
        properties?.keys?.forEach { (variant.properties as MutableMap<String, Any>).remove(it) }
        addedDrops = null
        addedScripts = null
    }
}
