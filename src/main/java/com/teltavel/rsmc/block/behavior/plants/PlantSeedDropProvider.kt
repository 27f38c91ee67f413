/*
 * Builds seed-only drops for a plant: either an empty list or one stack of the provider's seed.
 */
package com.teltavel.rsmc.block.behavior.plants

import com.teltavel.rsmc.block.behavior.DropProvider
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.kit.SeedProvider
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class PlantSeedDropProvider(private val seedProvider: SeedProvider) : DropProvider {

    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> {

        // Three draws of 0 to 2 are summed and halved, rounding down, which gives 0 to 3. For
        // example, a sum of 4 yields 2 seeds.
        val seedCount = (world.field_73012_v.nextInt(3) + world.field_73012_v.nextInt(3) + world.field_73012_v.nextInt(3)) / 2

        if (seedCount <= 0)
            return listOf()

        return listOf(stack(seedProvider.seed, seedCount))

    }

}
