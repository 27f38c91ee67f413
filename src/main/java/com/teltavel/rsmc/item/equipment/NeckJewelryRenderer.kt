/*
 * Renders neck jewelry as a string, a metal and a gem layer on the generic jewelry model. Texture
 * locations and default layers live in the companion object, so all instances share the same metal
 * and gem layer objects. Only the string layer can differ between instances.
 */
package com.teltavel.rsmc.item.equipment

import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.item.equipment.layer.BasicTextureLayer
import com.teltavel.rsmc.item.equipment.layer.IndexedColorLayer
import com.teltavel.rsmc.item.equipment.layer.TextureLayer
import com.teltavel.rsmc.item.model.armor.ArmorModels
import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation

class NeckJewelryRenderer(stringColor: Int? = null) : EquipmentRenderer {

    // A given string color replaces the default indexed string layer
    override val layers = listOf<TextureLayer>(
        stringColor?.let { BasicTextureLayer(neckLocation, it) } ?: string,
        metal,
        gem
    )

    /**
     * Ignores its arguments and returns the shared jewelry model, as the hand jewelry renderer
     * does.
     */
    override fun <A : BipedModel<*>> getArmorModel(entity: LivingEntity, stack: ItemStack, slot: EquipmentSlot): A? {
        return ArmorModels.Generic.jewelry as A
    }

    /**
     * With no stringColor the constructor reuses this string layer. With a stringColor it builds a
     * new BasicTextureLayer on the same neck_string.png location.
     */
    private companion object {
        @Deprecated("This should be dynamic", ReplaceWith("TBD"), DeprecationLevel.WARNING)
        private val neckLocation = ResourceLocation("rsmc", "textures/models/armor/neck_string.png")
        @Deprecated("This should be dynamic", ReplaceWith("TBD"), DeprecationLevel.WARNING)
        private val string = IndexedColorLayer(neckLocation, 1)
        @Deprecated("This should be dynamic", ReplaceWith("TBD"), DeprecationLevel.WARNING)
        private val metal = IndexedColorLayer(ResourceLocation("rsmc", "textures/models/armor/neck_metal.png"), 1)
        @Deprecated("This should be dynamic", ReplaceWith("TBD"), DeprecationLevel.WARNING)
        private val gem = IndexedColorLayer(ResourceLocation("rsmc", "textures/models/armor/neck_gem.png"), 2)
    }
}
