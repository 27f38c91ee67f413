/*
 * Stateless function that builds a new ZombieModel from the given size and a true flag, returned
 * as a BipedModel for HuskEntity.
 */
package com.teltavel.rsmc.reflect

import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraft.client.renderer.entity.model.ZombieModel
import net.minecraft.entity.monster.HuskEntity

internal object ReplaceRenderersReplaceRenderLayersClosure8x1 : (Float) -> BipedModel<HuskEntity> {
    override fun invoke(size: Float): BipedModel<HuskEntity> {
        return ZombieModel(size, true)
    }
}
