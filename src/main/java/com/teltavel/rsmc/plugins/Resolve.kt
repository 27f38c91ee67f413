package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.plugins.json.common.WeightedColorDef
import com.teltavel.rsmc.script.transform.ScriptDelegator
import com.teltavel.rsmc.util.WeightedObject

/**
 * The scripts these definitions name; those that can't be found are left out.
 */
fun <T> Array<ScriptDef>?.resolve(delegator: ScriptDelegator<T>): List<T> =
    this?.mapNotNull { it.getScript(delegator) } ?: emptyList()

/**
 * A null array gives an empty list; unlike scripts, every color entry is kept.
 */
fun Array<WeightedColorDef>?.resolve(): List<WeightedObject<Triple<Double, Double, Double>>> =
    this?.map { it.getWeightedColor() } ?: emptyList()
