/*
 * Model callback that sets field_78806_j to true on the field_178721_j and field_178722_k parts.
 */
package com.teltavel.rsmc.data

import net.minecraft.client.renderer.entity.model.BipedModel

internal object EquipmentSlotClosure10 : (BipedModel<*>) -> Unit {
    override fun invoke(model: BipedModel<*>) {
        model.field_178721_j.field_78806_j = true
        model.field_178722_k.field_78806_j = true
    }
}
