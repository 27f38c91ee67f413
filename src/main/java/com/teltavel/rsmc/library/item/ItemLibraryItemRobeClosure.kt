/*
 * Returns the generic legs model from ArmorModels each time it is invoked, taking no arguments.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.model.armor.ArmorModels
import net.minecraft.client.renderer.entity.model.BipedModel

internal object ItemLibraryItemRobeClosure : () -> BipedModel<*> {
    override fun invoke(): BipedModel<*> = ArmorModels.Generic.legs
}
