package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.plugins.PluginDataManager
import net.minecraft.item.Item

/** The potion ingredients plugins define, by item. */
object Ingredients : PluginDataManager<Item, PotionIngredient>()
