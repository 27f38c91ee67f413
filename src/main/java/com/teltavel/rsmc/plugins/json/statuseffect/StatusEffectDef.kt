/*
 * Registers a status effect under its name, with its resolved scripts, and removes it by that
 * name; the name serves as both the registry key and the effect's own name.
 */
package com.teltavel.rsmc.plugins.json.statuseffect

import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.script.transform.ObjectTransformers
import com.teltavel.rsmc.statuseffects.StatusEffect
import com.teltavel.rsmc.statuseffects.StatusEffects

/**
 * A status effect: `{"name": "poison", "scripts": [SCRIPT]}`.
 */
class StatusEffectDef(
    val name: String,
    val scripts: Array<ScriptDef>?
) : PluginDef {

    override fun addItem() {
        // The scripts are resolved when the effect is added, using the status-effect transformers.
        StatusEffects.addItem(name, StatusEffect(name, scripts.resolve(ObjectTransformers.statusEffects)))
    }

    override fun removeItem() {
        StatusEffects.removeItem(name)
    }
}
