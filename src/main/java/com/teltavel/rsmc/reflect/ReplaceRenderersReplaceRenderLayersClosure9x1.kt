/*
 * Stateless function that builds a new ZombieModel from the given size and a true flag, returned
 * as a BipedModel for DrownedEntity.
 */
package com.teltavel.rsmc.reflect

import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraft.client.renderer.entity.model.ZombieModel
import net.minecraft.entity.monster.DrownedEntity

internal object ReplaceRenderersReplaceRenderLayersClosure9x1 : (Float) -> BipedModel<DrownedEntity> {
    override fun invoke(size: Float): BipedModel<DrownedEntity> {
        return ZombieModel(size, true)
    }
}
