/*
 * Adds a second 3×3×3 box on the same texture region to both field_178721_j and field_178722_k.
 */
package com.teltavel.rsmc.item.model.armor

import com.teltavel.rsmc.entity.mob.box

open class BootsModel(modelSize: Float) : BaseCustomArmorModel(modelSize, 64, 64) {

    init {
    this.field_178721_j.box(32, 32, -1.5f, 9.0f, -5.0f, 3, 3, 3,  modelSize)
    this.field_178722_k.box(32, 32, -1.5f, 9.0f, -5.0f, 3, 3, 3,  modelSize)
    }
}
