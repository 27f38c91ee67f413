/*
 * Builds the javelin projectile renderer from the renderer manager. RenderProjectile gets the
 * javelin texture, rsmc:textures/entity/projectile/javelin.png, so the javelin resource must exist
 * at that path.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.EntityProjectileJavelin
import com.teltavel.rsmc.entity.RenderProjectile
import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.util.ResourceLocation

internal object EntityLibraryRegisterRenderersClosure6 : (EntityRendererManager) -> RenderProjectile<EntityProjectileJavelin> {
    override fun invoke(renderManager: EntityRendererManager): RenderProjectile<EntityProjectileJavelin> {
        return RenderProjectile(renderManager, ResourceLocation("rsmc", "textures/entity/projectile/javelin.png"))
    }
}
