/*
 * Registers a potion ingredient keyed by its item, with a tint colour and a potion effect looked
 * up by name. addItem quietly skips when the item or effect lookup gives null, and removeItem
 * removes by item.
 */
package com.teltavel.rsmc.plugins.json.potion

import com.teltavel.rsmc.magic.potion.PotionEffects
import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.skill.herblore.data.Ingredients
import com.teltavel.rsmc.skill.herblore.data.PotionIngredient
import java.awt.Color
import net.minecraft.item.Item
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

/**
 * An item that gives a potion its effect: `{"item": "minecraft:spider_eye", "color": "#RRGGBB", "effect": "poison"}`.
 */
class IngredientDef(
    val item: String,
    val color: String,
    val effect: String
) : PluginDef {

    /**
     * This is a getter, so every call looks the item up in the registry again.
     */
    private val ingredientItem: Item?
        get() = ForgeRegistries.ITEMS.getValue(ResourceLocation(item))

    override fun addItem() {
        val item = ingredientItem ?: return
        val potionEffect = PotionEffects.getItem(effect) ?: return
        // Color.decode reads the hex string and rgb packs it with full alpha, so "#FF0000" gives
        // 0xFFFF0000.
        Ingredients.addItem(item, PotionIngredient(item, Color.decode(color).rgb, potionEffect))
    }

    override fun removeItem() {
        Ingredients.removeItem(ingredientItem ?: return)
    }
}
