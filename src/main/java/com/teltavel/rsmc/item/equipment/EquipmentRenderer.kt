package com.teltavel.rsmc.item.equipment

import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.item.equipment.layer.TextureLayer
import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

/**
 * Rendering implementation used by equippable items
 */
interface EquipmentRenderer {
    /**
     * Returns the armor model instance this renderer should use.
     */
    fun <A : BipedModel<*>> getArmorModel(entity: LivingEntity, stack: ItemStack, slot: EquipmentSlot): A?

    /**
     * List of TextureLayer, one entry per layer
     */
    val layers: List<TextureLayer>
}
