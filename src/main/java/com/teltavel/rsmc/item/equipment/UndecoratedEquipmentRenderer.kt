/*
 * Renders armor from a single basic texture, with optional alpha and a model factory the caller
 * passes in.
 */
package com.teltavel.rsmc.item.equipment

import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.item.equipment.layer.BasicTextureLayer
import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation

class UndecoratedEquipmentRenderer(
    armorTexture: String,
    enableAlpha: Boolean = false,
    private val getArmorModel: () -> BipedModel<*>
) : EquipmentRenderer {

    /**
     * The color argument is fixed at 0xFFFFFF, so only the texture name and enableAlpha vary, and
     * alpha is off by default.
     */
    override val layers = listOf(
        BasicTextureLayer(ResourceLocation("rsmc", "textures/models/armor/$armorTexture.png"), 0xFFFFFF, enableAlpha)
    )

    /**
     * Runs the factory on each call and ignores its arguments.
     */
    override fun <A : BipedModel<*>> getArmorModel(entity: LivingEntity, stack: ItemStack, slot: EquipmentSlot): A? {
        return getArmorModel.invoke() as A
    }
}
