/*
 * Stateless function that builds a new SkeletonModel from the given size and a true flag, returned
 * as a BipedModel for StrayEntity.
 */
package com.teltavel.rsmc.reflect

import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraft.client.renderer.entity.model.SkeletonModel
import net.minecraft.entity.monster.StrayEntity

internal object ReplaceRenderersReplaceRenderLayersClosure5x1 : (Float) -> BipedModel<StrayEntity> {
    override fun invoke(size: Float): BipedModel<StrayEntity> {
        return SkeletonModel(size, true)
    }
}
