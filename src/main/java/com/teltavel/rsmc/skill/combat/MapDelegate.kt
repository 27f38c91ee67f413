/*
 * Backs a nullable property with a map keyed on the receiver, so each receiver has its own value;
 * assigning null removes the key instead of storing null.
 */
package com.teltavel.rsmc.skill.combat

import kotlin.reflect.KProperty

internal class MapDelegate<K, V>(private val map: MutableMap<K, V>) {
    operator fun getValue(thisRef: K, property: KProperty<*>): V? {
        return map[thisRef]
    }
    operator fun setValue(thisRef: K, property: KProperty<*>, value: V?) {
        if (value != null) {
            map[thisRef] = value
        } else {
            map.remove(thisRef)
        }
    }
}
