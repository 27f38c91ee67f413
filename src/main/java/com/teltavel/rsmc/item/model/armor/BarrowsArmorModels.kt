/*
 * Calls the given factory twice, building one model at MAIN_SIZE and one at LEGS_SIZE for a single
 * Barrows set.
 */
package com.teltavel.rsmc.item.model.armor

import net.minecraft.client.renderer.entity.model.BipedModel

class BarrowsArmorModels(generate: (Float) -> BipedModel<*>) {
    val main: BipedModel<*> = generate(ArmorModels.MAIN_SIZE)
    val legs: BipedModel<*> = generate(ArmorModels.LEGS_SIZE)
}
