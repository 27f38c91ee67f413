/*
 * Model callback that sets field_78806_j to true on the field_78115_e part only.
 */
package com.teltavel.rsmc.data

import net.minecraft.client.renderer.entity.model.BipedModel

internal object EquipmentSlotClosure5 : (BipedModel<*>) -> Unit {
    override fun invoke(model: BipedModel<*>) {
        model.field_78115_e.field_78806_j = true
    }
}
