/*
 * Registers a potion effect under its id, with the display name falling back to the id, and
 * removes it by the same id.
 */
package com.teltavel.rsmc.plugins.json.potion

import com.teltavel.rsmc.magic.potion.PotionEffect
import com.teltavel.rsmc.magic.potion.PotionEffects
import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.script.transform.ObjectTransformers

/**
 * A potion effect: `{"id": "strength", "name": "Strength", "script": SCRIPT}`.
 */
class PotionDef(
    val id: String,
    val name: String?,
    val script: ScriptDef
) : PluginDef {

    override fun addItem() {
        // If the script can't be built, the effect stays unregistered and no error is raised here.
        val potionScript = script.getScript(ObjectTransformers.potions) ?: return
        PotionEffects.addItem(id, PotionEffect(id, name ?: id, potionScript))
    }

    override fun removeItem() {
        PotionEffects.removeItem(id)
    }
}
