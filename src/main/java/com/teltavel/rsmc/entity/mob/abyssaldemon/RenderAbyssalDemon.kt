/*
 * The renderer for EntityAbyssalDemon. It reuses the shared ModelAbyssalDemon object, passes 0.5f
 * as the size and always binds the rsmc abyssal_demon.png texture.
 */
package com.teltavel.rsmc.entity.mob.abyssaldemon

import com.teltavel.rsmc.entity.mob.SimpleMobRenderer

import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.util.ResourceLocation

open class RenderAbyssalDemon(rendererManager: EntityRendererManager)
    : SimpleMobRenderer<EntityAbyssalDemon, ModelAbyssalDemon>(
    rendererManager,
    ModelAbyssalDemon,
    0.5f,
    ResourceLocation("rsmc", "textures/entity/mob/abyssal_demon.png")
)
