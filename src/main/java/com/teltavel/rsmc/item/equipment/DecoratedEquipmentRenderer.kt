/*
 * Builds the layered look of decorated armor from one texture name: an indexed-color base plus a
 * trim decoration, with the model coming from a factory the caller passes in.
 */
package com.teltavel.rsmc.item.equipment

import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.item.equipment.layer.DecorationLayer
import com.teltavel.rsmc.item.equipment.layer.IndexedColorLayer
import com.teltavel.rsmc.item.equipment.layer.TextureLayer
import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation

class DecoratedEquipmentRenderer(
    armorTexture: String,
    private val getArmorModel: () -> BipedModel<*>
) : EquipmentRenderer {

    /**
     * For armorTexture "steel" the layers resolve to rsmc:textures/models/armor/steel.png with
     * index 0 and steel_trim.png with index 1.
     */
    override val layers = listOf<TextureLayer>(
        IndexedColorLayer(ResourceLocation("rsmc", "textures/models/armor/$armorTexture.png"), 0),
        DecorationLayer(ResourceLocation("rsmc", "textures/models/armor/${armorTexture}_trim.png"), 1)
    )

    /**
     * Entity, stack and slot are ignored, and the factory runs again on every call.
     */
    override fun <A : BipedModel<*>> getArmorModel(entity: LivingEntity, stack: ItemStack, slot: EquipmentSlot): A {
        return getArmorModel.invoke() as A
    }
}
