/*
 * Adds two tilted 1x4x1 children to field_78116_c at construction; pivots at x -2.5 and 2.5 with z
 * angles -15 and 15 mirror each other, and each box spans y -3 to 1.
 */
package com.teltavel.rsmc.item.model.armor.dragon

import com.teltavel.rsmc.entity.mob.box
import com.teltavel.rsmc.entity.mob.part
import com.teltavel.rsmc.entity.mob.plusAssign
import com.teltavel.rsmc.entity.mob.rotation
import com.teltavel.rsmc.entity.mob.rotationPoint
import com.teltavel.rsmc.item.model.armor.BaseCustomArmorModel

class DragonHelmModel(modelSize: Float) : BaseCustomArmorModel(modelSize, 64, 64) {

    init {
        field_78116_c += part.rotationPoint(-2.5f, -8f, -1f).rotation(15f, 0f, -15f)
            .box(48, 36, -0.5f, -3f, -0.5f, 1, 4, 1, modelSize)
        field_78116_c += part.rotationPoint(2.5f, -8f, -1f).rotation(15f, 0f, 15f)
            .box(48, 36, -0.5f, -3f, -0.5f, 1, 4, 1, modelSize)
    }
}
