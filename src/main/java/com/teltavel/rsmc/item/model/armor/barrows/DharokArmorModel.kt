/*
 * Adds small extra boxes to the base armor: single boxes on field_78116_c and field_78115_e, a
 * larger box carrying three rotated child parts on field_178723_h, boxes on field_178724_i, and a
 * 45-rotated part on each of field_178721_j and field_178722_k.
 */
package com.teltavel.rsmc.item.model.armor.barrows

import com.teltavel.rsmc.entity.mob.box
import com.teltavel.rsmc.entity.mob.part
import com.teltavel.rsmc.entity.mob.plusAssign
import com.teltavel.rsmc.entity.mob.rotation
import com.teltavel.rsmc.entity.mob.rotationPoint
import com.teltavel.rsmc.item.model.armor.BaseCustomArmorModel

class DharokArmorModel(modelSize: Float) : BaseCustomArmorModel(modelSize, 64, 64) {
    init {
        field_78116_c.box(18, 59, -0.5f, -10f, -0.5f, 1, 2, 1, modelSize)
        field_78115_e.box(18, 59, -0.5f, 6.5f, -3.0f, 1, 1, 1, modelSize)
        field_78115_e.box(18, 59, -0.5f, 8.5f, -3.0f, 1, 1, 1, modelSize)
        // The children are added to the value box returns; the first two mirror in z (3 and -3)
        // and in yaw (-30 and 30), and their boxes omit modelSize.
        field_178723_h.box(40, 52, -5f, -4f, -3f, 6, 6, 6, modelSize).also {
            it += part.rotationPoint(-4f, -1.5f, 3f).box(18, 59, -0.5f, -.5f, -.5f, 1, 1, 3).rotation(y = -30f)
            it += part.rotationPoint(-4f, -1.5f, -3f).box(18, 59, -.5f, -.5f, -2.5f, 1, 1, 3).rotation(y = 30f)
            // Both boxes sit on one part, so the z rotation of -30 applies to the pair.
            it += part.rotationPoint(-4f, -4f, 1.5f).box(18, 59, -.5f, -1.5f, -.5f, 1, 2, 1)
                .box(18, 59, -.5f, -1.5f, -3.5f, 1, 2, 1).rotation(z = -30f)
        }
        field_178724_i.box(42, 53, -1f, -3f, -2.5f, 5, 5, 5, modelSize)
        field_178724_i.box(18, 59, 3f, 3.5f, -.5f, 1, 1, 1, modelSize)
        field_178724_i.box(18, 59, 3f, 5.5f, -.5f, 1, 1, 1, modelSize)
        // Same pivot-and-45 pattern as PlatelegsModel's knees with a larger box: x -2.1 at pointX
        // 0, and 2.1 at pointX -4.
        field_178721_j += part.rotationPoint(0f, 5f, -2f).rotation(45f).box(52, 60, -2.1f, -1f, -1f, 4, 2, 2, modelSize)
        field_178722_k += part.rotationPoint(-4f, 5f, -2f).rotation(45f).box(52, 60, 2.1f, -1f, -1f, 4, 2, 2, modelSize)
    }
}
