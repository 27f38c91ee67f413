/*
 * Stateless (Float) -> model function that builds a new BipedModel for client player entities from
 * the given size on each call.
 */
package com.teltavel.rsmc.reflect

import net.minecraft.client.entity.player.AbstractClientPlayerEntity
import net.minecraft.client.renderer.entity.model.BipedModel

internal object ReplaceRenderersReplaceRenderLayersClosure2x1 : (Float) -> BipedModel<AbstractClientPlayerEntity> {
    override fun invoke(size: Float): BipedModel<AbstractClientPlayerEntity> {
        return BipedModel(size)
    }
}
