package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.WoodItemKit
import net.minecraft.block.BlockState
import net.minecraft.block.Blocks
import net.minecraft.block.material.Material
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * A log block whose drops and sapling come from the given [WoodItemKit].
 */
class BlockLogGen(
    properties: Properties, particles: BlockAnimateTick, private val wood: WoodItemKit<*>
) : BlockLogBase(properties, particles) {

    /**
     * Called when a log is harvested. The furthest connected log is removed instead of this one; if no other log
     * is connected, a sapling is planted when the block below allows it.
     */
    override fun onHarvest(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState) {
        if (breakFurthestBlock(world, pos, state)) return
        // Reached only when no other log is connected to this one.
        if (canPlantTree(world, pos)) world.func_175656_a(pos, wood.sapling.func_176223_P())
    }

    /**
     * Keeps this log in place and removes the furthest connected log instead.
     * Returns false when no other log is connected.
     */
    private fun breakFurthestBlock(world: World, pos: BlockPos, state: BlockState): Boolean {
        // A fresh visited set is made for every harvest, so positions seen during earlier harvests
        // never block this search.
        val lastPos = getFurthestPosition(HashSet(), world, pos)
        // Identity check: the walk returns this same pos object only when no connected log was
        // found, so false means this log stands alone.
        if (lastPos === pos) return false
        // This log is written back with its current state, so it stays in place while the
        // connected log is removed.
        world.func_180501_a(pos, state, 2)
        world.func_175656_a(lastPos, Blocks.field_150350_a.func_176223_P())
        return true
    }

    companion object {
        /**
         * Check that a plantable block is below this block.
         */
        private fun canPlantTree(world: World, pos: BlockPos): Boolean {
            val oneBelow = world.func_180495_p(pos.func_177977_b())
            return oneBelow.func_185904_a() == Material.field_151578_c || oneBelow.func_177230_c() === Blocks.field_196658_i
        }
    }

    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> {
        val out: MutableList<ItemStack> = ArrayList()
        out.add(wood.log stack 3)
        // There is a 1 in 20 chance of a nest on top of the three logs, which always drop.
        if (world.func_201674_k().nextInt(20) == 0) out.add(ItemLibrary.item_seed_nest.getStack())
        return out
    }

    private fun checkPosition(positions: MutableSet<BlockPos>, world: World, pos: BlockPos): Boolean {
        val state = world.func_180495_p(pos)
        // Only this exact block counts, so a different log type ends the walk.
        return state.func_177230_c() === this && !positions.contains(pos)
    }

    // Follows connected logs depth-first (up, then the sides) and returns the last one reached.
    private fun getFurthestPosition(positions: MutableSet<BlockPos>, world: World, pos: BlockPos): BlockPos {
        // Marking before the neighbours are checked stops the walk from coming back here and
        // recursing forever.
        positions.add(pos)
        // The first direction that finds a log ends the search. The result is the end of that
        // first path, not the log farthest by distance.
        check(positions, world, pos.func_177984_a())?.let { return it }
        check(positions, world, pos.func_177978_c())?.let { return it }
        check(positions, world, pos.func_177968_d())?.let { return it }
        check(positions, world, pos.func_177976_e())?.let { return it }
        check(positions, world, pos.func_177974_f())?.let { return it }
        return pos
    }

    private fun check(positions: MutableSet<BlockPos>, world: World, pos: BlockPos): BlockPos? {
        // Null tells the caller to try its next direction.
        return if (checkPosition(positions, world, pos)) getFurthestPosition(positions, world, pos) else null
    }
}
