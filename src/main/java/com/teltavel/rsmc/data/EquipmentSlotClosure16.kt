/*
 * Model callback that sets field_78806_j to true on the field_78116_c and field_178720_f parts.
 */
package com.teltavel.rsmc.data

import net.minecraft.client.renderer.entity.model.BipedModel

internal object EquipmentSlotClosure16 : (BipedModel<*>) -> Unit {
    override fun invoke(model: BipedModel<*>) {
        model.field_78116_c.field_78806_j = true
        model.field_178720_f.field_78806_j = true
    }
}
