/*
 * Client-side model and texture hooks. During baking, the banknote item's inventory model is
 * wrapped in BanknoteModel, and before atlas stitching each equipment slot texture is added as a
 * sprite. A helper extension bakes an OBJ block model into separate block and item forms.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.item.model.banknote.BanknoteModel
import net.minecraft.client.renderer.model.ModelResourceLocation
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.util.ResourceLocation
import net.minecraftforge.client.event.ModelBakeEvent
import net.minecraftforge.client.event.TextureStitchEvent
import net.minecraftforge.client.model.BasicState
import net.minecraftforge.client.model.ModelLoader
import net.minecraftforge.client.model.ModelLoaderRegistry
import net.minecraftforge.client.model.PerspectiveMapWrapper
import net.minecraftforge.client.model.obj.OBJModel
import net.minecraftforge.eventbus.api.SubscribeEvent

object ClientEventHandler {

    @SubscribeEvent
    fun onBake(event: ModelBakeEvent) {
        val loc = ModelResourceLocation("rsmc:item_banknote", "inventory")
        // A missing entry only logs a warning, and an entry that is already a BanknoteModel is
        // left as it is, so a repeated bake event does not wrap it twice.
        var baked = event.modelRegistry[loc]
        if (baked == null) {
            LOGGER.warn("Did not find the expected vanilla baked model for BanknoteModel in registry")
        } else {
            if (baked is BanknoteModel) {
                LOGGER.warn("Tried to replace BanknoteModel twice")
            } else {
                LOGGER.info("Setting new model for Banknote")
                baked = BanknoteModel(baked)
                event.modelRegistry[loc] = baked
            }
        }
    }

    @SubscribeEvent
    fun stitchTexture(event: TextureStitchEvent.Pre) {
        // Slots without a texture are skipped by mapNotNull, and each remaining string is read as
        // a resource location.
        EquipmentSlot.values().mapNotNull { it.texture }.forEach {
            event.addSprite(ResourceLocation(it))
        }
    }

    private fun ModelBakeEvent.bakeBlockModel(name: String) {
        val model = ModelLoaderRegistry.getModelOrLogError(ResourceLocation("rsmc:block/$name.obj"), "missing model for $name")
        // A result that is not an OBJModel registers nothing.
        if (model is OBJModel) {
            // The model is baked twice, with block and item vertex formats, and if either bake
            // returns null nothing is registered. Only the item version gets the perspective
            // wrapper, and it is stored under the inventory variant.
            val bakedModel = model.bake(
                    this.modelLoader,
                    ModelLoader.defaultTextureGetter(),
                    BasicState(model.defaultState, true),
                    DefaultVertexFormats.BLOCK
            ) ?: return

            val builtModel = model.bake(
                    this.modelLoader,
                    ModelLoader.defaultTextureGetter(),
                    BasicState(model.defaultState, true),
                    DefaultVertexFormats.ITEM
            ) ?: return

            val wrappedBuiltModel = PerspectiveMapWrapper(builtModel, BLOCK_TRANSFORMS)

            this.modelRegistry.put(ModelResourceLocation("rsmc:$name", ""), bakedModel)
            this.modelRegistry.put(ModelResourceLocation("rsmc:$name", "inventory"), wrappedBuiltModel)
        }
    }

}
