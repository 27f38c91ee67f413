/*
 * Patches the client's entity renderers at runtime through reflection. replace() first swaps each
 * registered MobRenderer for a new instance of a class produced by RendererModifier. It then edits
 * the layer lists of the "default" and "slim" player renderers and a fixed set of biped mob
 * renderers, putting BetterArmorLayer, BetterHeadLayer and BetterCapeLayer in place of the vanilla
 * armor, head and cape layers, and rebuilds several player model parts with fixed boxes. All
 * lookups and registrations go through the single renderManager instance, and every layer list is
 * reached through one Field found on LivingRenderer.
 */
package com.teltavel.rsmc.reflect

import com.teltavel.rsmc.client.BetterArmorLayer
import com.teltavel.rsmc.client.BetterCapeLayer
import com.teltavel.rsmc.client.BetterHeadLayer
import com.teltavel.rsmc.client.RendererModifier
import java.lang.reflect.Field
import net.minecraft.client.Minecraft
import net.minecraft.client.entity.player.AbstractClientPlayerEntity
import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.client.renderer.entity.LivingRenderer
import net.minecraft.client.renderer.entity.MobRenderer
import net.minecraft.client.renderer.entity.PlayerRenderer
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer
import net.minecraft.client.renderer.entity.layers.CapeLayer
import net.minecraft.client.renderer.entity.layers.HeadLayer
import net.minecraft.client.renderer.entity.layers.LayerRenderer
import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraft.client.renderer.entity.model.GiantModel
import net.minecraft.client.renderer.entity.model.PlayerModel
import net.minecraft.client.renderer.entity.model.RendererModel
import net.minecraft.client.renderer.entity.model.ZombieModel
import net.minecraft.client.renderer.entity.model.ZombieVillagerModel
import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.ArmorStandEntity
import net.minecraft.entity.monster.DrownedEntity
import net.minecraft.entity.monster.GiantEntity
import net.minecraft.entity.monster.HuskEntity
import net.minecraft.entity.monster.SkeletonEntity
import net.minecraft.entity.monster.StrayEntity
import net.minecraft.entity.monster.VexEntity
import net.minecraft.entity.monster.WitherSkeletonEntity
import net.minecraft.entity.monster.ZombieEntity
import net.minecraft.entity.monster.ZombiePigmanEntity
import net.minecraft.entity.monster.ZombieVillagerEntity

object ReplaceRenderers {

    /**
     * Read once, when the object is first used; every lookup and registration below goes through
     * this same instance.
     */
    private val renderManager = Minecraft.func_71410_x().func_175598_ae()

    /**
     * Delegation runs first, so the layer edits below act on whichever renderers are registered
     * after the swap; the fresh instances it creates would not carry layer changes made before it.
     */
    fun replace() {
        delegateRenderers()
        replaceRenderLayers()
    }

    /**
     * Shared by both arm variants: these four parts get the same boxes for default and slim skins,
     * and only the two arm parts differ.
     */
    private fun updateModel(model: PlayerModel<*>) {
        replace(model.field_178730_v, -4.0f, 0.0f, -2.0f, 8, 12, 4)
        replace(model.field_178733_c, -2.0f, 0.0f, -2.0f, 4, 12, 4)
        replace(model.field_178731_d, -2.0f, 0.0f, -2.0f, 4, 12, 4)
        replace(model.field_178720_f, -4.0f, -8.0f, -4.0f, 8, 8, 8)
    }

    /**
     * Both arm parts are 4 wide here; x plus width gives -1+4=3 for field_178734_a and -3+4=1 for
     * field_178732_b.
     */
    private fun updateDefaultArms(model: PlayerModel<*>) {
        updateModel(model)
        replace(model.field_178734_a, -1.0f, -2.0f, -2.0f, 4, 12, 4)
        replace(model.field_178732_b, -3.0f, -2.0f, -2.0f, 4, 12, 4)
    }

    /**
     * The arms are 3 wide here, and field_178732_b starts at -2 instead of -3, so -2+3=1 ends
     * where the default's -3+4=1 does.
     */
    private fun updateSlimArms(model: PlayerModel<*>) {
        updateModel(model)
        replace(model.field_178734_a, -1.0f, -2.0f, -2.0f, 3, 12, 4)
        replace(model.field_178732_b, -2.0f, -2.0f, -2.0f, 3, 12, 4)
    }

    /**
     * The part's field_78804_l list is cleared first, so func_78790_a adds to an empty list
     * instead of stacking on the existing content; every call passes the same 0.1f.
     */
    private fun replace(modelPart: RendererModel, x: Float, y: Float, z: Float, dx: Int, dy: Int, dz: Int) {
        modelPart.field_78804_l.clear()
        modelPart.func_78790_a(x, y, z, dx, dy, dz, 0.1f)
    }

    /**
     * If no declared field of LivingRenderer has the exact type List, this throws and no layer is
     * changed.
     */
    private fun replaceRenderLayers() {
        // The layer list field is found by its type rather than by name
        val layerRenderersField: Field = LivingRenderer::class.java.getDeclaredFields().firstOrNull { it.type == List::class.java }
                ?: throw NoSuchFieldException("could not find layerRenderers field")

        // Needed so Field.get works on the renderers in replaceLayer even when the field is not
        // public.
        layerRenderersField.setAccessible(true)

        // A missing skin map entry makes the cast to PlayerRenderer throw, stopping everything
        // after it; only the player renderers get the cape layer and the arm rebuild.
        var renderer = renderManager.getSkinMap()["default"] as PlayerRenderer
        replaceArmorLayer(layerRenderersField, renderer, { BipedModel<AbstractClientPlayerEntity>(it) })
        replaceHeadLayer(layerRenderersField, renderer)
        replaceCapeLayer(layerRenderersField, renderer)
        updateDefaultArms(renderer.func_217764_d() as PlayerModel<*>)

        renderer = renderManager.getSkinMap()["slim"] as PlayerRenderer
        replaceArmorLayer(layerRenderersField, renderer, ReplaceRenderersReplaceRenderLayersClosure2x1)
        replaceHeadLayer(layerRenderersField, renderer)
        replaceCapeLayer(layerRenderersField, renderer)
        updateSlimArms(renderer.func_217764_d() as PlayerModel<*>)

        // Each block is skipped when getRenderer gives null, so a renderer that is absent or not a
        // LivingRenderer is left alone.
        getRenderer(ArmorStandEntity::class.java)?.let {
            replaceArmorLayer(layerRenderersField, it, ReplaceRenderersReplaceRenderLayersClosure3x1)
            replaceHeadLayer(layerRenderersField, it)
        }

        getRenderer(SkeletonEntity::class.java)?.let {
            replaceArmorLayer(layerRenderersField, it, ReplaceRenderersReplaceRenderLayersClosure4x1)
            replaceHeadLayer(layerRenderersField, it)
        }

        getRenderer(StrayEntity::class.java)?.let {
            replaceArmorLayer(layerRenderersField, it, ReplaceRenderersReplaceRenderLayersClosure5x1)
            replaceHeadLayer(layerRenderersField, it)
        }

        getRenderer(WitherSkeletonEntity::class.java)?.let {
            replaceArmorLayer(layerRenderersField, it, ReplaceRenderersReplaceRenderLayersClosure6x1)
            replaceHeadLayer(layerRenderersField, it)
        }

        getRenderer(ZombieEntity::class.java)?.let {
            replaceArmorLayer(layerRenderersField, it, ReplaceRenderersReplaceRenderLayersClosure7x1)
            replaceHeadLayer(layerRenderersField, it)
        }

        getRenderer(HuskEntity::class.java)?.let {
            replaceArmorLayer(layerRenderersField, it, ReplaceRenderersReplaceRenderLayersClosure8x1)
            replaceHeadLayer(layerRenderersField, it)
        }

        getRenderer(DrownedEntity::class.java)?.let {
            replaceArmorLayer(layerRenderersField, it, ReplaceRenderersReplaceRenderLayersClosure9x1)
            replaceHeadLayer(layerRenderersField, it)
        }

        getRenderer(ZombiePigmanEntity::class.java)?.let {
            // These three pass an inline model factory that gives true as the second argument; the
            // others pass predefined factory objects.
            replaceArmorLayer(layerRenderersField, it, { ZombieModel<ZombiePigmanEntity>(it, true) })
            replaceHeadLayer(layerRenderersField, it)
        }

        // The vex renderer gets only the head layer swap, with no armor layer.
        getRenderer(VexEntity::class.java)?.let {
            replaceHeadLayer(layerRenderersField, it)
        }

        getRenderer(ZombieVillagerEntity::class.java)?.let {
            replaceArmorLayer(layerRenderersField, it, { ZombieVillagerModel<ZombieVillagerEntity>(it, true) })
            replaceHeadLayer(layerRenderersField, it)
        }

        // The giant renderer gets only the armor layer swap.
        getRenderer(GiantEntity::class.java)?.let {
            replaceArmorLayer(layerRenderersField, it, { GiantModel<GiantEntity>(it, true) })
        }
    }

    /**
     * The safe cast checks only LivingRenderer, since the type arguments are erased at runtime; a
     * renderer with a non-biped model still passes it.
     */
    private fun <T : LivingEntity> getRenderer(entityClass: Class<T>): LivingRenderer<T, BipedModel<T>>? {
        return renderManager.func_78715_a(entityClass) as? LivingRenderer<T, BipedModel<T>>
    }

    private fun <E : LivingEntity> replaceArmorLayer(layerRenderersField: Field, renderer: LivingRenderer<E, out BipedModel<E>>, getBipedModel: (scale: Float) -> BipedModel<E>) {
        // The factory is called twice, at 0.5f and 1.0f, so each armor layer gets its own pair of
        // new models.
        replaceLayer(layerRenderersField, renderer, BipedArmorLayer::class.java, BetterArmorLayer<E, BipedModel<E>>(renderer as LivingRenderer<E, BipedModel<E>>, getBipedModel(0.5f), getBipedModel(1.0f)))
    }

    private fun <E : LivingEntity> replaceHeadLayer(layerRenderersField: Field, renderer: LivingRenderer<E, out BipedModel<E>>) {
        replaceLayer(layerRenderersField, renderer, HeadLayer::class.java, BetterHeadLayer(renderer))
    }

    private fun replaceCapeLayer(layerRenderersField: Field, renderer: PlayerRenderer) {
        replaceLayer(layerRenderersField, renderer, CapeLayer::class.java, BetterCapeLayer(renderer))
    }

    private fun <T : LayerRenderer<*, *>> replaceLayer(layerRenderersField: Field, renderer: Any, renderClass: Class<*>, newLayer: T) {
        // A null field value or a list that is not an ArrayList throws here instead of failing
        // later.
        val layerRenderers = layerRenderersField.get(renderer) as? ArrayList<Any?> ?: throw NullPointerException("could not get layerRenderers from renderer")
        // The exact runtime class must match, so a subclass of the vanilla layer is not replaced;
        // only the first match is handled, and when there is none the list is left unchanged.
        layerRenderers.firstOrNull { (it as LayerRenderer<*, *>).javaClass == renderClass }?.let {
            // Remove then add puts the new layer at the end of the list rather than in the old
            // layer's slot, which changes the order the layers run in.
            layerRenderers.remove(it)
            layerRenderers.add(newLayer)
        }
    }

    private fun delegateRenderers() {
        val modifier = RendererModifier()
        val renderers: Map<Class<*>, EntityRenderer<*>> = renderManager.field_78729_o as Map<Class<*>, EntityRenderer<*>>
        for ((entityClass, renderer) in renderers) {
            // Only MobRenderer instances are offered to the generator; all other entries in the
            // map stay as they are.
            if (renderer !is MobRenderer<*, *>) {
                continue
            }
            // A null result means no delegated class was made, and the existing renderer stays
            // registered.
            val delegatedClass = modifier.generateDelegatedClass(renderer.javaClass.kotlin)
            if (delegatedClass != null) {
                // The generated class must have a public constructor taking EntityRendererManager,
                // or getConstructor throws.
                val newRenderer = delegatedClass.getConstructor(EntityRendererManager::class.java).newInstance(renderManager)
                // The new renderer is registered under the same entity class key it was found
                // under, replacing the old one.
                renderManager.func_217782_a(entityClass as Class<Entity>, newRenderer as EntityRenderer<Entity>)
            }
        }
    }

}
