/*
 * Adds two boxes and two tilted children to field_78116_c, and one box to field_178724_i, at
 * construction.
 */
package com.teltavel.rsmc.item.model.armor.barrows

import com.teltavel.rsmc.entity.mob.box
import com.teltavel.rsmc.entity.mob.part
import com.teltavel.rsmc.entity.mob.plusAssign
import com.teltavel.rsmc.entity.mob.rotation
import com.teltavel.rsmc.entity.mob.rotationPoint
import com.teltavel.rsmc.item.model.armor.BaseCustomArmorModel

class VeracArmorModel(modelSize: Float) : BaseCustomArmorModel(modelSize, 64, 64) {

    init {
        field_78116_c.box(22, 56, -4.5f, -6f, -4.5f, 9, 4, 4, modelSize)
            .box(48, 52, -1f, -11f, 1f, 2, 6, 6, modelSize).also {
                // Pivots at x 2.5 and -2.5 with z angles 15 and -15 make a mirrored pair, and each
                // 1x4x1 box hangs from y -3 to 1 around its pivot.
                it += part.rotationPoint(2.5f, -8f, -1f).box(18, 59, -0.5f, -3f, -0.5f, 1, 4, 1).rotation(15f, 0f, 15f)
                it += part.rotationPoint(-2.5f, -8f, -1f).box(18, 59, -0.5f, -3f, -0.5f, 1, 4, 1).rotation(15f, 0f, -15f)
            }

        field_178724_i.box(0, 52, -1f, -5f, -3f, 1, 6, 6, modelSize)
    }
}
