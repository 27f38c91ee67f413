/*
 * Describes one drawable layer for a stack, where every method gets the wearing entity and the
 * stack, so an implementation may vary texture, colour or visibility per call.
 */
package com.teltavel.rsmc.item.equipment.layer

import net.minecraft.client.renderer.color.ItemColors
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation

interface TextureLayer {
    fun getTexture(entity: LivingEntity, stack: ItemStack): ResourceLocation
    /**
     * The defaults are white 0xFFFFFF, always drawn and alpha off, so an implementation need only
     * override getTexture.
     */
    fun getColor(entity: LivingEntity, stack: ItemStack, itemColors: ItemColors): Int {
        return 0xFFFFFF
    }

    fun shouldRender(entity: LivingEntity, stack: ItemStack, itemColors: ItemColors): Boolean {
        return true
    }

    fun getEnableAlpha(entity: LivingEntity, stack: ItemStack): Boolean {
        return false
    }
}
