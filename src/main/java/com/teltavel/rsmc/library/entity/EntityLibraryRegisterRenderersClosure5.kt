/*
 * Builds the knife projectile renderer from the renderer manager. RenderProjectile gets the knife
 * texture, rsmc:textures/entity/projectile/knife.png, so the knife resource must exist at that
 * path.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.EntityProjectileKnife
import com.teltavel.rsmc.entity.RenderProjectile
import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.util.ResourceLocation

internal object EntityLibraryRegisterRenderersClosure5 : (EntityRendererManager) -> RenderProjectile<EntityProjectileKnife> {
    override fun invoke(renderManager: EntityRendererManager): RenderProjectile<EntityProjectileKnife> {
        return RenderProjectile(renderManager, ResourceLocation("rsmc", "textures/entity/projectile/knife.png"))
    }
}
