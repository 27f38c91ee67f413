/*
 * Weighted entries whose total weight is computed once at construction, so draws need not re-sum
 * it.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects

data class PreWeighedCollection<T>(
    val items: Collection<WeightedObject<T>>,
) {

    val totalWeight = WeightedObjects.getTotalWeight(items)

    val size: Int get() = items.size

    fun isEmpty(): Boolean = items.isEmpty() || totalWeight <= 0
}
