/*
 * Returns ArmorModels.Generic.glove whenever invoked, so each caller gets whatever that property
 * holds at call time.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.model.armor.ArmorModels
import net.minecraft.client.renderer.entity.model.BipedModel

internal object MetalItemKitGauntletsClosure : () -> BipedModel<*> {
    override fun invoke(): BipedModel<*> = ArmorModels.Generic.glove
}
