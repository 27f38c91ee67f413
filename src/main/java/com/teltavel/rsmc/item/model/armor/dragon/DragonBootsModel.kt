/*
 * Adds the same centred 1x1x1 box, x -0.5 to 0.5, to both fields, so the two sides match without
 * any mirroring.
 */
package com.teltavel.rsmc.item.model.armor.dragon

import com.teltavel.rsmc.entity.mob.box
import com.teltavel.rsmc.item.model.armor.BootsModel

class DragonBootsModel(modelSize: Float) : BootsModel(modelSize) {

    init {
        field_178721_j.box(44, 36, -0.5f, 8f, -4f, 1, 1, 1, modelSize)
        field_178722_k.box(44, 36, -0.5f, 8f, -4f, 1, 1, 1, modelSize)
    }
}
