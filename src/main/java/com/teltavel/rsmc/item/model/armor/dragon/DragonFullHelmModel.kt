/*
 * Builds its extra shape on field_78116_c at construction from one spike set drawn on both sides,
 * two plain boxes and three stacked feather children.
 */
package com.teltavel.rsmc.item.model.armor.dragon

import com.teltavel.rsmc.entity.mob.box
import com.teltavel.rsmc.entity.mob.part
import com.teltavel.rsmc.entity.mob.plusAssign
import com.teltavel.rsmc.entity.mob.rotation
import com.teltavel.rsmc.entity.mob.rotationPoint
import com.teltavel.rsmc.item.model.armor.BaseCustomArmorModel
import net.minecraft.client.renderer.entity.model.RendererModel

class DragonFullHelmModel(modelSize: Float) : BaseCustomArmorModel(modelSize, 64, 64) {

    /**
     * Adds four boxes to the receiver; arguments (3, 4) and (-4, -6) give x spans 3 to 4 and 4 to
     * 6 versus -4 to -3 and -6 to -4, a mirrored pair.
     */
    private fun RendererModel.spikes(x1: Float, x2: Float, modelSize: Float) {
        box(44, 56, x1, -11f, -2f, 1, 3, 1, modelSize)
        box(44, 56, x1, -11f, 1f, 1, 3, 1, modelSize)
        box(48, 56, x1, -6f, 4f, 1, 1, 3, modelSize)
        box(56, 58, x2, -3f, -1f, 2, 1, 1, modelSize)
    }

    private fun feathers(rpy: Float, rotX: Float, modelSize: Float): RendererModel =
        part.rotationPoint(0f, rpy, 4f).rotation(x = rotX)
            .box(20, 56, 0.5f, 0f, 0f, 1, 1, 7, modelSize)
            .box(20, 56, -1.5f, 0f, 0f, 1, 1, 7, modelSize)

    init {
        field_78116_c.spikes(3f, 4f, modelSize)
        field_78116_c.spikes(-4f, -6f, modelSize)

        field_78116_c.box(50, 60, -3f, -7f, -5f, 6, 3, 1, modelSize)
        field_78116_c.box(36, 61, -3f, -3f, -5f, 6, 2, 1, modelSize)

        // Each step moves the pivot 2 units in y and changes the x angle by 15.
        field_78116_c += feathers(-3f, -50f, modelSize)
        field_78116_c += feathers(-5f, -35f, modelSize)
        field_78116_c += feathers(-7f, -20f, modelSize)
    }
}
