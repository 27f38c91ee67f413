package com.teltavel.rsmc.client

import com.teltavel.rsmc.data.rsmc
import java.util.concurrent.Callable
import net.bytebuddy.ByteBuddy
import net.bytebuddy.implementation.MethodDelegation
import net.bytebuddy.implementation.bind.annotation.Argument
import net.bytebuddy.implementation.bind.annotation.RuntimeType
import net.bytebuddy.implementation.bind.annotation.SuperCall
import net.bytebuddy.matcher.ElementMatchers.named
import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.client.renderer.entity.MobRenderer
import net.minecraft.entity.LivingEntity
import kotlin.reflect.KClass

/**
 * Generates the class [com.teltavel.rsmc.reflect.ReplaceRenderers] re-registers a mob renderer under: a subclass of
 * the renderer whose entity texture is the mob variant's texture where it has one, else the renderer's own.
 * Null where the renderer can't be built from the render manager alone (e.g. villager renderers).
 */
class RendererModifier {
    fun generateDelegatedClass(rendererClass: KClass<out MobRenderer<*, *>>): Class<*>? {
        val c = rendererClass.java
        // Only renderers with a constructor that takes just an EntityRendererManager are
        // subclassed; the rest give null.
        if (c.constructors.none { it.parameterTypes.contentEquals(arrayOf(EntityRendererManager::class.java)) }) return null
        // func_110775_a is matched by name and delegated to VariantTexture; the class is loaded in
        // the renderer's class loader.
        return ByteBuddy().subclass(c)
            .method(named("func_110775_a"))
            .intercept(MethodDelegation.to(VariantTexture))
            .make()
            .load(c.classLoader)
            .loaded
    }

    object VariantTexture {
        /**
         * own is the renderer's own texture lookup, used when the entity has no variant texture.
         */
        @RuntimeType
        fun getEntityTexture(@Argument(0) entity: LivingEntity, @SuperCall own: Callable<Any?>): Any? =
            entity.rsmc.variant?.getTexture() ?: own.call()
    }
}
