package com.teltavel.rsmc.statuseffects

import com.teltavel.rsmc.plugins.PluginObject
import com.teltavel.rsmc.scripts.StatusEffectScript

/**
 * A status effect added by a plugin; what it does comes from its scripts.
 */
class StatusEffect(val name: String, val scripts: List<StatusEffectScript>) : PluginObject
