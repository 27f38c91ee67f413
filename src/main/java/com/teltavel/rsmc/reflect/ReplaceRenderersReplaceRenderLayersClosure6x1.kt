/*
 * Stateless function that builds a new SkeletonModel from the given size and a true flag, returned
 * as a BipedModel for WitherSkeletonEntity.
 */
package com.teltavel.rsmc.reflect

import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraft.client.renderer.entity.model.SkeletonModel
import net.minecraft.entity.monster.WitherSkeletonEntity

internal object ReplaceRenderersReplaceRenderLayersClosure6x1 : (Float) -> BipedModel<WitherSkeletonEntity> {
    override fun invoke(size: Float): BipedModel<WitherSkeletonEntity> {
        return SkeletonModel(size, true)
    }
}
