/*
 * Builds the spell projectile renderer from the renderer manager. It passes a null texture to
 * RenderProjectile, while each other projectile renderer passes a texture.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.EntityProjectileSpell
import com.teltavel.rsmc.entity.RenderProjectile
import net.minecraft.client.renderer.entity.EntityRendererManager


internal object EntityLibraryRegisterRenderersClosure : (EntityRendererManager) -> RenderProjectile<EntityProjectileSpell> {
    override fun invoke(renderManager: EntityRendererManager): RenderProjectile<EntityProjectileSpell> {
        return RenderProjectile(renderManager, null)
    }
}
