package com.teltavel.rsmc.magic.charm

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.item.ItemUseContext
import net.minecraft.world.World

/** What a charmed jewel does when right-clicked or used on a block; by default nothing. */
interface CharmBehavior {
    /**
     * Both default to false, so a behaviour overrides only the use it reacts to.
     */
    fun onRightClick(power: Double, source: ItemStack, world: World, player: PlayerEntity): Boolean = false

    fun onItemUse(power: Double, context: ItemUseContext): Boolean = false
}
