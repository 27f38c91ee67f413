/*
 * Stateless function that builds a new SkeletonModel from the given size and a true flag, returned
 * as a BipedModel for SkeletonEntity.
 */
package com.teltavel.rsmc.reflect

import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraft.client.renderer.entity.model.SkeletonModel
import net.minecraft.entity.monster.SkeletonEntity

internal object ReplaceRenderersReplaceRenderLayersClosure4x1 : (Float) -> BipedModel<SkeletonEntity> {
    override fun invoke(size: Float): BipedModel<SkeletonEntity> {
        return SkeletonModel(size, true)
    }
}
