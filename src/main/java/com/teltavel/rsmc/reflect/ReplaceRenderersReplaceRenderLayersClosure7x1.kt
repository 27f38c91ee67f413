/*
 * Stateless function that builds a new ZombieModel from the given size and a true flag, returned
 * as a BipedModel for ZombieEntity.
 */
package com.teltavel.rsmc.reflect

import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraft.client.renderer.entity.model.ZombieModel
import net.minecraft.entity.monster.ZombieEntity

internal object ReplaceRenderersReplaceRenderLayersClosure7x1 : (Float) -> BipedModel<ZombieEntity> {
    override fun invoke(size: Float): BipedModel<ZombieEntity> {
        return ZombieModel(size, true)
    }
}
