/*
 * Builds the bolt projectile renderer from the renderer manager. RenderProjectile gets the bolt
 * texture, rsmc:textures/entity/projectile/bolt.png, so the bolt resource must exist at that path.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.EntityProjectileBolt
import com.teltavel.rsmc.entity.RenderProjectile
import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.util.ResourceLocation

internal object EntityLibraryRegisterRenderersClosure3 : (EntityRendererManager) -> RenderProjectile<EntityProjectileBolt> {
    override fun invoke(renderManager: EntityRendererManager): RenderProjectile<EntityProjectileBolt> {
        return RenderProjectile(renderManager, ResourceLocation("rsmc", "textures/entity/projectile/bolt.png"))
    }
}
