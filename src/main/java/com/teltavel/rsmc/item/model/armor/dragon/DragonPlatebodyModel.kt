/*
 * Adds one 1x2x1 box to each field; the x spans -3 to -2 and 2 to 3 mirror each other about zero.
 */
package com.teltavel.rsmc.item.model.armor.dragon

import com.teltavel.rsmc.entity.mob.box
import com.teltavel.rsmc.item.model.armor.PlatebodyModel

class DragonPlatebodyModel(modelSize: Float) : PlatebodyModel(modelSize) {

    init {
        field_178723_h.box(44, 36, -3f, -5f, -0.5f, 1, 2, 1, modelSize)
        field_178724_i.box(44, 36, 2f, -5f, -0.5f, 1, 2, 1, modelSize)
    }
}
