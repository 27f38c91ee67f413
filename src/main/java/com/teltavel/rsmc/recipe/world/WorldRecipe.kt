package com.teltavel.rsmc.recipe.world

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * A recipe made by using an item on a block in the world
 */
interface WorldRecipe {
    /** Makes the recipe if it fits; true when it was made */
    fun apply(world: World, pos: BlockPos, stack: ItemStack, player: PlayerEntity): Boolean
}
