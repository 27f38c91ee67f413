/*
 * Draws a floating number as a particle, with the sign of amount picking red, green or blue. The
 * render step draws the digits as text turned to face the local player and shows them over the
 * world. The factory builds one from ParticleSplatData. Each tick it stays in place and expires
 * once its age reaches the limit set in init.
 */
package com.teltavel.rsmc.particle

import com.teltavel.rsmc.Colors
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.particle.IParticleFactory
import net.minecraft.client.particle.IParticleRenderType
import net.minecraft.client.particle.Particle
import net.minecraft.client.particle.SpriteTexturedParticle
import net.minecraft.client.renderer.ActiveRenderInfo
import net.minecraft.client.renderer.BufferBuilder
import net.minecraft.world.World
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

@OnlyIn(Dist.CLIENT)
class ParticleSplat(world: World, x: Double, y: Double, z: Double, vx: Double, vy: Double, vz: Double, val amount: Int): SpriteTexturedParticle(world, x, y, z, vx, vy, vz) {

    /**
     * For example, -3 draws red, 5 draws green and 0 draws blue.
     */
    private val color = if (amount < 0) {
        Colors.COLOR_RED
    } else if (amount > 0) {
        Colors.COLOR_GREEN
    } else {
        Colors.COLOR_BLUE
    }

    init {
        field_70545_g = 0.0f
        func_187115_a(3.0f, 3.0f)
        field_70547_e = 12
    }

    override fun func_180434_a(buffer: BufferBuilder, entityIn: ActiveRenderInfo, partialTicks: Float, rotationX: Float, rotationZ: Float, rotationYZ: Float, rotationXY: Float, rotationXZ: Float) {
        val player = Minecraft.func_71410_x().field_71439_g
        val yaw = -player.field_70177_z
        val pitch = player.field_70125_A
        // Each axis blends the previous and current position by partialTicks, then subtracts
        // Particle's shared offset. With previous 10, current 11 and partialTicks 0.25, this gives
        // 10.25 before the offset.
        val x = ((field_187123_c + (field_187126_f - field_187123_c) * partialTicks) - Particle.field_70556_an)
        val y = ((field_187124_d + (field_187127_g - field_187124_d) * partialTicks) - Particle.field_70554_ao)
        val z = ((field_187125_e + (field_187128_h - field_187125_e) * partialTicks) - Particle.field_70555_ap)

        GlStateManager.pushMatrix()
        GlStateManager.translated(x, y - 0.5, z)
        GlStateManager.rotatef(yaw, 0.0f, 1.0f, 0.0f)
        GlStateManager.rotatef(pitch, 1.0f, 0.0f, 0.0f)
        // The negative scale shrinks the text and flips the font's downward-growing coordinates so
        // the digits read upright.
        GlStateManager.scalef(-0.05f, -0.05f, -0.05f)
        GlStateManager.color4f(1f, 1f, 1f, 1f)

        val fontRenderer = Minecraft.func_71410_x().field_71466_p
        GlStateManager.disableLighting()
        GlStateManager.depthMask(false)
        // With depth testing and depth writes off, the number shows through blocks. Each state is
        // restored below in reverse order, and the push is paired with the pop.
        GlStateManager.disableDepthTest()

        fontRenderer.func_211126_b(amount.toString(), 0.0f, 0.0f, color)
        GlStateManager.enableDepthTest()
        GlStateManager.depthMask(true)
        GlStateManager.enableLighting()
        GlStateManager.popMatrix()
    }

    override fun func_189213_a() {
        // Copying the current coordinates into the previous ones without applying velocity keeps
        // the particle fixed where it spawned.
        this.field_187123_c = this.field_187126_f
        this.field_187124_d = this.field_187127_g
        this.field_187125_e = this.field_187128_h
        // If age starts at 0 and the limit is 12, the check passes on the thirteenth tick.
        if (this.field_70546_d++ >= this.field_70547_e) this.func_187112_i()
        this.field_190015_G = this.field_190014_F
        this.field_190014_F += 0.20943952f * 6f

        if (this.field_187132_l) {
            this.field_190015_G = 0.0f
            this.field_190014_F = this.field_190015_G
        }
    }

    override fun func_217558_b(): IParticleRenderType = IParticleRenderType.field_217605_e

    @OnlyIn(Dist.CLIENT)
    object Factory: IParticleFactory<ParticleSplatData> {
        override fun func_199234_a(typeIn: ParticleSplatData, worldIn: World, x: Double, y: Double, z: Double, xSpeed: Double, ySpeed: Double, zSpeed: Double): Particle? {
            return ParticleSplat(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, typeIn.amount)
        }
    }
}
