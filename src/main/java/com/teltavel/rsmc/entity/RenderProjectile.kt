/*
 * Draws a projectile as a textured shaft with fixed-function GL calls, then runs the base
 * renderer's pass. func_110775_a returns the constructor's texture, and the shaft is drawn only
 * when func_180548_c returns true. The pose comes from interpolated yaw and pitch, an optional
 * shake, a 45 degree roll and a 0.05625 scale.
 */
package com.teltavel.rsmc.entity

import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.entity.Entity
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.MathHelper
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

/**
 * Renderer of a projectile with one texture, drawn as vanilla's arrow renderer draws an arrow;
 * spells (no texture) show only their particles.
 */
@OnlyIn(Dist.CLIENT)
class RenderProjectile<T : Entity>(renderManager: EntityRendererManager, private val texture: ResourceLocation?) : EntityRenderer<T>(renderManager) {
    override fun func_110775_a(entity: T): ResourceLocation? = texture

    override fun func_76986_a(entity: T, x: Double, y: Double, z: Double, entityYaw: Float, partialTicks: Float) {
        if (func_180548_c(entity)) {
            GlStateManager.color4f(1f, 1f, 1f, 1f)
            GlStateManager.pushMatrix()
            GlStateManager.disableLighting()
            GlStateManager.translatef(x.toFloat(), y.toFloat(), z.toFloat())
            // Yaw and pitch are blended by partialTicks between their previous and current values;
            // the 90 degree offset turns the model, which lies along x, toward the yaw.
            GlStateManager.rotatef(MathHelper.func_219799_g(partialTicks, entity.field_70126_B, entity.field_70177_z) - 90f, 0f, 1f, 0f)
            GlStateManager.rotatef(MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A), 0f, 0f, 1f)
            GlStateManager.enableRescaleNormal()
            // Only EntityProjectileBase has arrowShake; other types use 0, which makes shake
            // negative so no wobble is applied. Example: arrowShake 3 with partialTicks 0.5 gives
            // shake 2.5 and a roll of -func_76126_a(7.5) * 2.5 degrees.
            val shake = ((entity as? EntityProjectileBase)?.arrowShake ?: 0) - partialTicks
            if (shake > 0f) GlStateManager.rotatef(-MathHelper.func_76126_a(shake * 3f) * shake, 0f, 0f, 1f)
            GlStateManager.rotatef(45f, 1f, 0f, 0f)
            GlStateManager.scalef(0.05625f, 0.05625f, 0.05625f)
            GlStateManager.translatef(-4f, 0f, 0f)
            // the two ends, then the four sides of the shaft
            GlStateManager.normal3f(0.05625f, 0f, 0f)
            // Both end quads lie in the x = -7 plane; the second lists the corners mirrored, so
            // they wind the other way, and it has a negated normal.
            quad(-7.0, -2.0, -2.0, 0.0, 0.15625, -7.0, -2.0, 2.0, 0.15625, 0.15625, -7.0, 2.0, 2.0, 0.15625, 0.3125, -7.0, 2.0, -2.0, 0.0, 0.3125)
            GlStateManager.normal3f(-0.05625f, 0f, 0f)
            quad(-7.0, 2.0, -2.0, 0.0, 0.15625, -7.0, 2.0, 2.0, 0.15625, 0.15625, -7.0, -2.0, 2.0, 0.15625, 0.3125, -7.0, -2.0, -2.0, 0.0, 0.3125)
            // Each pass rotates 90 degrees about x before drawing the same flat quad, so four
            // copies sit at 90 degree steps around the shaft; the turns add up to 360 inside the
            // pushed matrix.
            repeat(4) {
                GlStateManager.rotatef(90f, 1f, 0f, 0f)
                GlStateManager.normal3f(0f, 0f, 0.05625f)
                quad(-8.0, -2.0, 0.0, 0.0, 0.0, 8.0, -2.0, 0.0, 0.5, 0.0, 8.0, 2.0, 0.0, 0.5, 0.15625, -8.0, 2.0, 0.0, 0.0, 0.15625)
            }
            GlStateManager.disableRescaleNormal()
            GlStateManager.enableLighting()
            GlStateManager.popMatrix()
        }
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks)
    }

    // A textured quad: x, y, z, u, v of each corner
    private fun quad(vararg corners: Double) {
        val tessellator = Tessellator.func_178181_a()
        val buffer = tessellator.func_178180_c()
        buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g)
        // Five values are read per vertex: with 20 values, i takes 0, 5, 10 and 15, giving four
        // vertices.
        for (i in corners.indices step 5) {
            buffer.func_181662_b(corners[i], corners[i + 1], corners[i + 2]).func_187315_a(corners[i + 3], corners[i + 4]).func_181675_d()
        }
        // Each quad call is submitted on its own here, so the normal3f set just before it applies
        // to that quad.
        tessellator.func_78381_a()
    }
}
