/*
 * Function object that builds a new RenderBarrowsWight from the given EntityRendererManager each
 * time it is invoked.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.mob.barrows.RenderBarrowsWight
import net.minecraft.client.renderer.entity.EntityRendererManager

internal object EntityLibraryRegisterRenderersClosure9 : (EntityRendererManager) -> RenderBarrowsWight {
    override fun invoke(renderManager: EntityRendererManager): RenderBarrowsWight {
        return RenderBarrowsWight(renderManager)
    }
}
