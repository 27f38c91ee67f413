/*
 * A texture layer whose colour is the result of func_186728_a at its own tintIndex, and which is
 * drawn only when that value differs from the value at index 0.
 */
package com.teltavel.rsmc.item.equipment.layer

import net.minecraft.client.renderer.color.ItemColors
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation

class DecorationLayer (
    private val texture: ResourceLocation,
    private val tintIndex: Int
) : TextureLayer {
    /**
     * Compares index 0 with tintIndex: if both give 0xFFFFFF, the layer is skipped. A tintIndex of
     * 0 compares a value with itself, so the layer is never drawn.
     */
    override fun shouldRender(entity: LivingEntity, stack: ItemStack, itemColors: ItemColors): Boolean {
        return if (itemColors.func_186728_a(stack, 0) != getColor(entity, stack, itemColors)) {
            true
        } else {
            false
        }
    }

    override fun getTexture(entity: LivingEntity, stack: ItemStack): ResourceLocation {
        return this@DecorationLayer.texture
    }

    override fun getColor(entity: LivingEntity, stack: ItemStack, itemColors: ItemColors): Int {
        return itemColors.func_186728_a(stack, tintIndex)
    }
}
