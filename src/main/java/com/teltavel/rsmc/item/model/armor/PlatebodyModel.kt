/*
 * Adds one box each to field_178723_h and field_178724_i of a BaseCustomArmorModel, left open for
 * subclassing.
 */
package com.teltavel.rsmc.item.model.armor

import com.teltavel.rsmc.entity.mob.box

open class PlatebodyModel(modelSize: Float) : BaseCustomArmorModel(modelSize, 64, 64) {
    init {
        field_178723_h.box(0, 53, -4f, -3f, -3f, 5, 5, 6, modelSize)
        field_178724_i.box(0, 53, -1f, -3f, -3f, 5, 5, 6, modelSize, true)
    }
}
