/*
 * Adds one 1x1x1 box to each field at construction; the x ranges -1.5 to -0.5 and 0.5 to 1.5
 * mirror each other about zero.
 */
package com.teltavel.rsmc.item.model.armor.dragon

import com.teltavel.rsmc.entity.mob.box
import com.teltavel.rsmc.item.model.armor.BaseCustomArmorModel

class DragonChainbodyModel(modelSize: Float) : BaseCustomArmorModel(modelSize, 64, 64) {

    init {
        field_178723_h.box(44, 36, -1.5f, -3f, -0.5f, 1, 1, 1, modelSize)
        field_178724_i.box(44, 36, 0.5f, -3f, -0.5f, 1, 1, 1, modelSize)
    }
}
