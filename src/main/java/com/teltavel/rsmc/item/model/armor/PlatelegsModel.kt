/*
 * Attaches a pivoted, 45-rotated knee part to each of field_178721_j and field_178722_k; knee
 * fixes the pivot's y and z and the box size.
 */
package com.teltavel.rsmc.item.model.armor

import com.teltavel.rsmc.entity.mob.box
import com.teltavel.rsmc.entity.mob.part
import com.teltavel.rsmc.entity.mob.plusAssign
import com.teltavel.rsmc.entity.mob.rotation
import com.teltavel.rsmc.entity.mob.rotationPoint

class PlatelegsModel(modelSize: Float) : BaseCustomArmorModel(modelSize, 64, 64) {
    private fun knee(pointX: Float, x: Float, modelSize: Float) =
        part.rotationPoint(pointX, 4.5f, -2f).rotation(45f).box(24, 46, x, -.5f, -.5f, 4, 1, 1, modelSize)

    init {
        // The two calls mirror in x: pointX 0 with x -2.1, and pointX -4 with x 2.1.
        field_178721_j += knee(0f, -2.1f, modelSize)
        field_178722_k += knee(-4f, 2.1f, modelSize)
    }
}
