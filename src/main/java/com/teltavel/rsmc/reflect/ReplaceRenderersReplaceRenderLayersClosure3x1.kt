/*
 * Stateless function object that returns a new ArmorStandArmorModel built from the given size on
 * each call.
 */
package com.teltavel.rsmc.reflect

import net.minecraft.client.renderer.entity.model.ArmorStandArmorModel

internal object ReplaceRenderersReplaceRenderLayersClosure3x1 : (Float) -> ArmorStandArmorModel {
    override fun invoke(size: Float): ArmorStandArmorModel {
        return ArmorStandArmorModel(size)
    }
}
