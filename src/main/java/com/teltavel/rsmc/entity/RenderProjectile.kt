package com.teltavel.rsmc.entity

import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.entity.Entity
import net.minecraft.util.ResourceLocation
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

/**
 * Renderer of a projectile with one texture; spells (no texture) show only their particles.
 */
@OnlyIn(Dist.CLIENT)
class RenderProjectile<T : Entity>(renderManager: EntityRendererManager, private val texture: ResourceLocation?) : EntityRenderer<T>(renderManager) {
    override fun func_110775_a(entity: T): ResourceLocation? = texture
}
