/*
 * A player render layer that draws the cape from the RSMC equipment cape slot. For each layer of
 * the CapeProvider that should render, it binds the layer's texture, tints by its colour and draws
 * the model's cape.
 */
package com.teltavel.rsmc.client

import com.mojang.blaze3d.platform.GlStateManager
import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.CapeProvider
import net.minecraft.client.Minecraft
import net.minecraft.client.entity.player.AbstractClientPlayerEntity
import net.minecraft.client.renderer.entity.PlayerRenderer
import net.minecraft.client.renderer.entity.layers.LayerRenderer
import net.minecraft.client.renderer.entity.model.PlayerModel

/**
 * Draws the cape in the player's RSMC cape slot, one pass per texture layer of its [CapeProvider]
 */
class BetterCapeLayer(renderer: PlayerRenderer) :
    LayerRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>>(renderer) {

    override fun func_212842_a_(entity: AbstractClientPlayerEntity, limbSwing: Float, limbSwingAmount: Float, partialTicks: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float, scale: Float) {
        val stack = entity.rsmc.equipment.inventory.func_70301_a(EquipmentSlot.CAPE.index)
        // An empty slot, or any item that is not a CapeProvider, draws nothing.
        val cape = stack.item as? CapeProvider ?: return
        val itemColors = Minecraft.func_71410_x().itemColors

        for (layer in cape.layers) {
            if (!layer.shouldRender(entity, stack, itemColors))
                continue

            func_215333_a(layer.getTexture(entity, stack))
            val color = layer.getColor(entity, stack, itemColors)
            // Splits 0xRRGGBB into 0-1 channels; for example, 0xFF8000 gives about 1.0, 0.5 and
            // 0.0.
            GlStateManager.color3f((color shr 16 and 0xFF) / 255f, (color shr 8 and 0xFF) / 255f, (color and 0xFF) / 255f)
            func_215332_c().func_178728_c(scale)
        }

        // The tint is reset to white so later rendering is not coloured by the last layer.
        GlStateManager.color3f(1f, 1f, 1f)
    }
}
