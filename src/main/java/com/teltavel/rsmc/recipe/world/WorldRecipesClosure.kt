/*
 * Clears the clicked block to air and puts a sand bucket in the player's inventory; neither the
 * block's type nor any bucket the player holds is checked or taken here.
 */
package com.teltavel.rsmc.recipe.world

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.block.Blocks
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * The bucket scoops up the sand block
 */
internal object WorldRecipesClosure : (World, BlockPos, PlayerEntity) -> Unit {
    override fun invoke(world: World, pos: BlockPos, player: PlayerEntity) {
        world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P())
        PlayerInventoryManager(player).addItem(getStack(ItemLibrary.item_sand_bucket))
    }
}
