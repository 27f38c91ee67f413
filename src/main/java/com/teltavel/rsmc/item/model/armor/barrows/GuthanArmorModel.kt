/*
 * Adds horns and spikes to the base armor: horn builds a pivoted, yaw-rotated box with a child box
 * tilted -30 in x, and two mirrored horns go on field_78116_c. spike adds a one-unit box to a
 * given part, and rows of spikes go on field_78115_e, field_178723_h and field_178724_i.
 */
package com.teltavel.rsmc.item.model.armor.barrows

import com.teltavel.rsmc.entity.mob.box
import com.teltavel.rsmc.entity.mob.part
import com.teltavel.rsmc.entity.mob.plusAssign
import com.teltavel.rsmc.entity.mob.rotation
import com.teltavel.rsmc.entity.mob.rotationPoint
import com.teltavel.rsmc.item.model.armor.BaseCustomArmorModel
import net.minecraft.client.renderer.entity.model.RendererModel

class GuthanArmorModel(modelSize: Float) : BaseCustomArmorModel(modelSize, 64, 64) {
    private fun horn(rpx: Float, rotY: Float) : RendererModel {
        val model = part.rotationPoint(rpx, -7f, -4f).box(18, 58, -1f, -1f, -3f, 2, 2, 4).rotation(y = rotY)
        // The child is added to the already rotated part, so its x tilt comes on top of the
        // parent's yaw.
        model += part.rotationPoint(0f, 0f, -2.5f).box(18, 58, -.5f, -.5f, -5f, 1, 1, 5).rotation(x = -30f)

        return model
    }

    private fun spike(model: RendererModel, x: Float, y: Float, z: Float) {
        model.box(18, 59, x, y, z, 1, 1, 1)
    }

    init {
        field_78116_c.also { head ->
            head += horn(-4f, 45f)
            head += horn(4f, -45f)
        }

        field_78115_e.also {
            // Four spikes step x by 2 from -3.5 to 2.5 at fixed y 3.5 and z -3.
            spike(it, -3.5f, 3.5f, -3f)
            spike(it, -1.5f, 3.5f, -3f)
            spike(it, .5f, 3.5f, -3f)
            spike(it, 2.5f, 3.5f, -3f)
        }

        field_178723_h.also {
            // y steps by 1.5 (2.5, 4, 5.5); the two arm rows differ only in x, -4 here and 3
            // below.
            spike(it, -4f, 2.5f, -.5f)
            spike(it, -4f, 4f, -.5f)
            spike(it, -4f, 5.5f, -.5f)
        }

        field_178724_i.also {
            spike(it, 3f, 2.5f, -.5f)
            spike(it, 3f, 4f, -.5f)
            spike(it, 3f, 5.5f, -.5f)
        }
    }
}
