/*
 * A texture layer that looks up its colour through func_186728_a at a fixed tintIndex on each
 * call, while the TextureLayer defaults keep it always drawn with alpha off.
 */
package com.teltavel.rsmc.item.equipment.layer

import net.minecraft.client.renderer.color.ItemColors
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation

class IndexedColorLayer(
    private val texture: ResourceLocation,
    private val tintIndex: Int
) : TextureLayer {
    override fun getTexture(entity: LivingEntity, stack: ItemStack): ResourceLocation {
        return this@IndexedColorLayer.texture
    }

    override fun getColor(entity: LivingEntity, stack: ItemStack, itemColors: ItemColors): Int {
        return itemColors.func_186728_a(stack, tintIndex)
    }
}
