/*
 * Model callback that sets field_78806_j to true on the field_178723_h and field_178724_i parts.
 */
package com.teltavel.rsmc.data

import net.minecraft.client.renderer.entity.model.BipedModel

internal object EquipmentSlotClosure7 : (BipedModel<*>) -> Unit {
    override fun invoke(model: BipedModel<*>) {
        model.field_178723_h.field_78806_j = true
        model.field_178724_i.field_78806_j = true
    }
}
