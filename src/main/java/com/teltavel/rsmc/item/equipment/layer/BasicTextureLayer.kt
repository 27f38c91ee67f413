/*
 * Supplies one fixed texture, colour and alpha flag to a texture layer, returning the same
 * constructor values whatever entity or stack is passed.
 */
package com.teltavel.rsmc.item.equipment.layer

import net.minecraft.client.renderer.color.ItemColors
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation

/**
 * The defaults match the TextureLayer defaults (white 0xFFFFFF, alpha off), and shouldRender is
 * inherited, so this layer is always drawn.
 */
class BasicTextureLayer (
    private val texture: ResourceLocation,
    private val color: Int = 0xFFFFFF,
    private val enableAlpha: Boolean = false
) : TextureLayer {
    override fun getTexture(entity: LivingEntity, stack: ItemStack): ResourceLocation {
        return this@BasicTextureLayer.texture
    }

    override fun getColor(entity: LivingEntity, stack: ItemStack, itemColors: ItemColors): Int {
        return this@BasicTextureLayer.color
    }

    override fun getEnableAlpha(entity: LivingEntity, stack: ItemStack): Boolean {
        return this@BasicTextureLayer.enableAlpha
    }
}
