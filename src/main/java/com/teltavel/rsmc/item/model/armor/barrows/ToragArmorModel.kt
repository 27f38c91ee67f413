/*
 * Adds extra boxes and rotated child parts to the inherited model fields once, in the init block,
 * on a 64 by 64 texture; left and right pieces use mirrored x offsets and angles.
 */
package com.teltavel.rsmc.item.model.armor.barrows

import com.teltavel.rsmc.entity.mob.box
import com.teltavel.rsmc.entity.mob.part
import com.teltavel.rsmc.entity.mob.plusAssign
import com.teltavel.rsmc.entity.mob.rotation
import com.teltavel.rsmc.entity.mob.rotationPoint
import com.teltavel.rsmc.item.model.armor.BaseCustomArmorModel
import net.minecraft.client.renderer.entity.model.RendererModel

class ToragArmorModel(modelSize: Float) : BaseCustomArmorModel(modelSize, 64, 64) {

    /**
     * The child pivots at z -1.5, which is the front face of the parent box (z -1.5 to 0.5), so
     * its 3-deep box reaches 2 units out and 1 back in.
     */
    private fun tusk(rpx: Float, rotY: Float): RendererModel =
        part.rotationPoint(rpx, -1.5f, -4f).rotation(y = rotY).box(18, 59, -1f, -1f, -1.5f, 2, 2, 2).also {
            it += part.rotationPoint(z = -1.5f).rotation(x = -30f).box(18, 60, -0.5f, -0.5f, -2f, 1, 1, 3)
        }

    init {
        // Pivots at x -2.5 and 2.5 with angles 20 and -20 make the two tusks a mirrored pair.
        field_78116_c += tusk(-2.5f, 20f)
        field_78116_c += tusk(2.5f, -20f)

        field_78115_e += part.rotationPoint(-2.5f, 10f, -2f).rotation(y = 20f)
            .box(18, 59, -0.5f, -0.5f, -1.5f, 1, 1, 2, modelSize)
        field_78115_e += part.rotationPoint(2.5f, 10f, -2f).rotation(y = -20f)
            .box(18, 59, -0.5f, -0.5f, -1.5f, 1, 1, 2, modelSize)

        field_178723_h.box(42, 54, -4f, -4f, -3f, 5, 4, 6, modelSize)

        field_178724_i.box(38, 52, -1f, -5f, -3.5f, 6, 5, 7, modelSize)
        field_178724_i.box(18, 59, 1.5f, -7f, -1f, 2, 2, 2, modelSize)

        field_178721_j += part.rotationPoint(2f, 5f, -2f).rotation(x = -45f)
            .box(52, 60, -4.1f, -1f, -1f, 4, 2, 2, modelSize)

        field_178722_k += part.rotationPoint(-2f, 5f, -2f).rotation(x = -45f)
            .box(52, 60, 0.1f, -1f, -1f, 4, 2, 2, modelSize)
    }
}
