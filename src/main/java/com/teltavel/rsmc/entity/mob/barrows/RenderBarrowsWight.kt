/*
 * Draws every barrows wight as a biped with one shared texture, adding layers for held items, head
 * and armour so kit equipment shows, and turns on alpha blending around each draw.
 */
package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.client.BetterArmorLayer
import com.teltavel.rsmc.client.BetterHeadLayer
import com.teltavel.rsmc.entity.mob.SimpleMobRenderer
import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.client.renderer.entity.layers.HeldItemLayer
import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraft.entity.MobEntity
import net.minecraft.util.ResourceLocation
import org.lwjgl.opengl.GL11

open class RenderBarrowsWight(rendererManager: EntityRendererManager) : SimpleMobRenderer<MobEntity, BipedModel<MobEntity>>(
    rendererManager,
    BipedModel(0f),
    0.5f,
    ResourceLocation("rsmc", "textures/entity/mob/barrows_wight.png")
) {
    init {
        this.func_177094_a(HeldItemLayer(this))
        this.func_177094_a(BetterHeadLayer(this))
        // The armour layer gets two biped models inflated by 0.5 and 1.0, larger than the base
        // model's 0, so armour sits outside the body.
        this.func_177094_a(BetterArmorLayer(this, BipedModel(0.5f), BipedModel(1.0f)))
    }

    override fun func_76986_a(
        entity: MobEntity,
        x: Double,
        y: Double,
        z: Double,
        entityYaw: Float,
        partialTicks: Float
    ) {
        // Source-alpha blending is on while super draws the body and layers, so partly transparent
        // texels blend with what is behind; it is switched off afterwards.
        GL11.glEnable(GL11.GL_BLEND)
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA)
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks)
        GL11.glDisable(GL11.GL_BLEND)
    }
}
