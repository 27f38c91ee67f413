/*
 * Builds the arrow projectile renderer from the renderer manager. RenderProjectile gets the arrow
 * texture, rsmc:textures/entity/projectile/arrow.png, so the arrow resource must exist at that
 * path.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.EntityProjectileArrow
import com.teltavel.rsmc.entity.RenderProjectile
import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.util.ResourceLocation

internal object EntityLibraryRegisterRenderersClosure2 : (EntityRendererManager) -> RenderProjectile<EntityProjectileArrow> {
    override fun invoke(renderManager: EntityRendererManager): RenderProjectile<EntityProjectileArrow> {
        return RenderProjectile(renderManager, ResourceLocation("rsmc", "textures/entity/projectile/arrow.png"))
    }
}
