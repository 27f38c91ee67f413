/*
 * Builds the dart projectile renderer from the renderer manager. RenderProjectile gets the dart
 * texture, rsmc:textures/entity/projectile/dart.png, so the dart resource must exist at that path.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.EntityProjectileDart
import com.teltavel.rsmc.entity.RenderProjectile
import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.util.ResourceLocation

internal object EntityLibraryRegisterRenderersClosure4 : (EntityRendererManager) -> RenderProjectile<EntityProjectileDart> {
    override fun invoke(renderManager: EntityRendererManager): RenderProjectile<EntityProjectileDart> {
        return RenderProjectile(renderManager, ResourceLocation("rsmc", "textures/entity/projectile/dart.png"))
    }
}
