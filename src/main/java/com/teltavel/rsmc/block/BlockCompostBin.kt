/*
 * Right-clicking with a compostable item swaps the block below for the compost block and uses one
 * item, unless the ground below is already one of the compost blocks. Client display ticks are
 * passed to the given BlockAnimateTick.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.library.item.ItemFactories
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.LeavesBlock
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.world.World
import java.util.Random

/**
 * A compost bin: plant matter (an item whose block is a seed or leaves) put in it turns the ground below into
 * [compost], where a farming patch grows better.
 */
class BlockCompostBin(properties: Properties, private val particles: BlockAnimateTick, private val compost: Block) : Block(properties) {

    override fun func_220051_a(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, hand: Hand, hit: BlockRayTraceResult): Boolean {
        val held: ItemStack = player.func_184586_b(hand)
        // An empty hand or a non-compostable item leaves the click unhandled, so the item's normal
        // use can go on.
        if (held.func_190926_b() || !isCompostable(held)) return false
        val below = pos.func_177977_b()
        // Ground that is already any block in ItemFactories.compostBlocks is left alone. This
        // means no second item is used on the same spot.
        if (world.func_180495_p(below).func_177230_c() in ItemFactories.compostBlocks) return false
        // The client only reports success. The block change and item use happen on the server.
        if (world.field_72995_K) return true

        world.func_175656_a(below, compost.func_176223_P())
        // Composting always takes exactly one item: a stack of 5 seeds leaves 4.
        held.func_190918_g(1)
        return true
    }

    private fun isCompostable(stack: ItemStack): Boolean {
        val item = stack.func_77973_b()
        // Seeds count by item type. Any other item counts only if the block it places is leaves;
        // items that place no block map to air, which is not leaves.
        return item is ItemSeed || Block.func_149634_a(item) is LeavesBlock
    }

    override fun func_180655_c(state: BlockState, world: World, pos: BlockPos, rand: Random) =
        particles.animateTick(state, world, pos, rand)
}
