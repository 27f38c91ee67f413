/*
 * Contract for a fishing outcome: matches tests the position and tool, canPlayerAccess gates the
 * player, getResult draws items from a Random, and onRecipeCompleted handles completion.
 */
package com.teltavel.rsmc.recipe.fishing

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import java.util.Random

interface FishingRecipe {
    fun canPlayerAccess(player: PlayerEntity): Boolean

    fun matches(world: World, pos: BlockPos, tool: ItemStack): Boolean

    fun getResult(random: Random) : Array<ItemStack>

    fun onRecipeCompleted(player: PlayerEntity)
}
