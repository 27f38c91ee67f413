/*
 * A mob renderer that draws the given model and always uses one fixed texture. func_110775_a
 * ignores the entity and returns the ResourceLocation given to the constructor, so every entity
 * drawn by one renderer looks the same.
 */
package com.teltavel.rsmc.entity.mob

import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.client.renderer.entity.MobRenderer
import net.minecraft.client.renderer.entity.model.EntityModel
import net.minecraft.entity.MobEntity
import net.minecraft.util.ResourceLocation

open class SimpleMobRenderer<T : MobEntity, M : EntityModel<T>>(
    renderManager: EntityRendererManager,
    model: M,
    size: Float,
    private val texture: ResourceLocation
) : MobRenderer<T, M>(
    renderManager,
    model,
    size
) {

    override fun func_110775_a(entity: T) = texture

}
