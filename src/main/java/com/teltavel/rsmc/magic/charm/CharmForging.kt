/*
 * On each smelter craft, adds half the charm power to the event's success value and spends 2
 * charges; other recipe types are ignored.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.recipe.RecipeType
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

object CharmForging : CharmEventRegister {

    override fun registerBehaviors(charm: Charm) {
        charm[CraftItemEvent::class] = this::onItemSmelted
    }

    private fun onItemSmelted(entity: LivingEntity, power: Double, source: ItemStack, event: CraftItemEvent) {
        if (event.recipeType != RecipeType.SMELTER) return
        event.success += (0.5 * power)
        ItemJewelry.useCharges(source, 2, entity)
    }

}
