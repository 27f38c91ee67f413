/*
 * Function object that builds a new RenderAbyssalDemon from the given EntityRendererManager each
 * time it is invoked.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.mob.abyssaldemon.RenderAbyssalDemon
import net.minecraft.client.renderer.entity.EntityRendererManager

internal object EntityLibraryRegisterRenderersClosure7 : (EntityRendererManager) -> RenderAbyssalDemon {
    override fun invoke(renderManager: EntityRendererManager): RenderAbyssalDemon {
        return RenderAbyssalDemon(renderManager)
    }
}
