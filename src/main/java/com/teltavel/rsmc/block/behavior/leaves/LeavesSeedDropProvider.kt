/*
 * Builds seed-only drops for leaves: the seed provider's seed and the seed nest item are rolled
 * separately, so the list may hold neither, one or both.
 */
package com.teltavel.rsmc.block.behavior.leaves

import com.teltavel.rsmc.block.behavior.DropProvider
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.SeedProvider
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class LeavesSeedDropProvider(private val seedProvider: SeedProvider) : DropProvider {

    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> {

        val list = mutableListOf<ItemStack>()

        // If nextInt(n) gives 0 to n - 1, a seed is added one time in 15 and a nest one time in
        // 20.
        if (world.field_73012_v.nextInt(15) == 0) {
            list.add(getStack(seedProvider.seed))
        }

        if (world.field_73012_v.nextInt(20) == 0) {
            list.add(getStack(ItemLibrary.item_seed_nest))
        }

        return list

    }

}
