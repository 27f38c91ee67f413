/*
 * Adds two more boxes to field_78116_c. box returns a part, so the calls chain onto it.
 */
package com.teltavel.rsmc.item.model.armor

import com.teltavel.rsmc.entity.mob.box

class FullHelmModel(modelSize: Float) : BaseCustomArmorModel(modelSize, 64, 64) {

    init {
        this.field_78116_c
            .box(22, 56, -4.5f, -6.0f, -4.5f, 9, 4, 4,  modelSize)
            .box(48, 52, -1f, -11.0f, 1f, 2, 6, 6,  modelSize)
    }
}
