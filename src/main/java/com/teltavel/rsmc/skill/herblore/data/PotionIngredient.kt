package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.magic.potion.PotionEffect
import net.minecraft.item.Item

/** The ingredient of a potion, which decides its effect. */
data class PotionIngredient(val item: Item, val color: Int, val potionEffect: PotionEffect)
