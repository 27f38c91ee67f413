package com.teltavel.rsmc.client

import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.client.renderer.entity.MobRenderer
import kotlin.reflect.KClass

/**
 * Gives the class [com.teltavel.rsmc.reflect.ReplaceRenderers] re-registers a mob renderer under.
 * No bytecode is generated: the delegate is the renderer's own class, built again from the render manager;
 * variant textures are bound by [com.teltavel.rsmc.eventhandler.EntityRenderHandler].
 * Null where the renderer can't be built from the render manager alone (e.g. villager renderers).
 */
class RendererModifier {
    fun generateDelegatedClass(rendererClass: KClass<out MobRenderer<*, *>>): Class<*>? {
        val c = rendererClass.java
        return if (c.constructors.any { it.parameterTypes.contentEquals(arrayOf(EntityRendererManager::class.java)) }) c else null
    }
}
