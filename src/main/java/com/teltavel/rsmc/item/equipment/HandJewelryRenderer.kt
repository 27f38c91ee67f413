/*
 * Renders hand jewelry as two indexed-color layers, metal then gem, on the shared generic jewelry
 * model.
 */
package com.teltavel.rsmc.item.equipment

import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.item.equipment.layer.IndexedColorLayer
import com.teltavel.rsmc.item.model.armor.ArmorModels
import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation

class HandJewelryRenderer(type: String) : EquipmentRenderer {

    /**
     * For type "gold" the textures are gold_metal.png at index 1 and gold_gem.png at index 2.
     */
    override val layers: List<IndexedColorLayer> = listOf(
        IndexedColorLayer(ResourceLocation("rsmc", "textures/models/armor/${type}_metal.png"), 1),
        IndexedColorLayer(ResourceLocation("rsmc", "textures/models/armor/${type}_gem.png"), 2)
    )

    /**
     * Every instance returns the same ArmorModels.Generic.jewelry object, whatever the entity,
     * stack or slot.
     */
    override fun <A : BipedModel<*>> getArmorModel(entity: LivingEntity, stack: ItemStack, slot: EquipmentSlot): A? {
        return ArmorModels.Generic.jewelry as A
    }
}
