/*
 * Cape item that is decoratable and whose layers come from the texture name.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.equipment.layer.DecorationLayer
import com.teltavel.rsmc.item.equipment.layer.IndexedColorLayer
import com.teltavel.rsmc.item.equipment.layer.TextureLayer
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation

class ItemCape(properties: Properties, private val baseItem: Item, texture: String): Item(properties), CapeProvider, DecoratableItem {
    override fun getBaseItem(stack: ItemStack): Item = baseItem

    /**
     * For texture "x", this gives rsmc:textures/models/armor/x.png with an indexed color layer at
     * 0, and x_trim.png as a decoration layer at 1.
     */
    override val layers: List<TextureLayer> = listOf(
        IndexedColorLayer(ResourceLocation("rsmc", "textures/models/armor/$texture.png"), 0),
        DecorationLayer(ResourceLocation("rsmc", "textures/models/armor/${texture}_trim.png"), 1)
    )
}
