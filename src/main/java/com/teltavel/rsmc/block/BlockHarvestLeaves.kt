/*
 * Leaves that can be harvested by breaking them or picked by right-clicking them. Breaking puts
 * harvestDrops into the player's inventory and applies the skill requirements, scaled by the count
 * of the first drop. Picking delivers pickDrops and then searches the connected leaves, logs and
 * picked blocks. It turns the leaf of this block found furthest away into pickedBlock, so the
 * clicked leaf can stay intact.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.DropProvider
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements

import java.util.LinkedList
import java.util.Queue

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.LeavesBlock
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.world.World

class BlockHarvestLeaves(properties: Block.Properties,
                              private val requirements: SkillRequirements,
                              private val harvestDrops: DropProvider,
                              private val pickDrops: DropProvider,
                              private val pickedBlock: () -> Block
) : LeavesBlock(properties) {

    override fun func_180657_a(
        world: World,
        player: PlayerEntity,
        pos: BlockPos,
        state: BlockState,
        te: TileEntity?,
        stack: ItemStack
    ) {
        val items = harvestDrops.getDrops(player, world, pos, state)
        autoInject(world, player, pos, state, items)

        if (world.field_72995_K) return
        // The count of the first returned stack is the amount passed to applyAll.
        requirements.applyAll(player, items[0].func_190916_E())
    }

    override fun func_220051_a(
        state: BlockState,
        world: World,
        pos: BlockPos,
        player: PlayerEntity,
        hand: Hand,
        hit: BlockRayTraceResult
    ): Boolean {
        // Reports success without changing anything when field_72995_K is true; all picking
        // happens on the other side.
        if (world.field_72995_K) return true

        val items = pickDrops.getDrops(player, world, pos, state)
        autoInjectNoStats(world, player, pos, state, items)
        // Falls back to the clicked position when the walk finds no leaf of this block.
        val pickPos = getFurthestPosition(world, pos) ?: pos

        // This is a reference comparison. When another leaf was chosen, the clicked position is
        // set again to its current state with flag 2 before the chosen leaf is replaced.
        if (pickPos !== pos) world.func_180501_a(pos, state, 2)
        world.func_180501_a(pickPos, pickedBlock().func_176223_P(), 2)
        return true
    }

    /**
     * SELF marks leaves of this block, which are candidate targets. RESPAWN marks the common log
     * and already-picked blocks, which the walk passes through but never chooses. NOT stops the
     * walk in that direction.
     */
    private enum class Connector {
        NOT, SELF, RESPAWN
    }

    // Walks the connected leaves (passing through logs and picked leaves) and returns the leaf block furthest from pos.
    private fun getFurthestPosition(world: World, pos: BlockPos): BlockPos? {
        // The walk is breadth-first. checked stops positions from being expanded twice, and every
        // SELF neighbour reached is a candidate, including the clicked position itself when a
        // neighbour leads back to it.
        val positions = HashSet<BlockPos>()
        val checked = HashSet<BlockPos>()
        val queue = LinkedList<BlockPos>()

        queue.add(pos)
        while (queue.isNotEmpty()) {
            val current = queue.remove()
            if (checked.contains(current)) continue

            checked.add(current)
            Direction.values().forEach {
                queuePosition(positions, queue, world, current.func_177972_a(it))
            }
        }

        // When several candidates share the greatest func_218139_n distance from pos, the winner
        // depends on the set's iteration order; an empty set gives null.
        return positions.maxByOrNull { it.func_218139_n(pos) }
    }

    private fun queuePosition(positions: MutableSet<BlockPos>,
                              queue: Queue<BlockPos>,
                              world: World,
                              pos: BlockPos
    ) {
        val type = getConnectorType(world, pos)
        if (type == Connector.NOT) return
        if (type == Connector.SELF) positions += pos
        // Both SELF and RESPAWN positions are queued, so the search spreads through logs and
        // picked leaves to reach further leaves.
        queue.add(pos)
    }

    private fun getConnectorType(world: World, pos: BlockPos): Connector {
        val block = world.func_180495_p(pos).func_177230_c()
        if (block === this) return Connector.SELF
        if (block === ItemLibrary.kit_wood_common.log) return Connector.RESPAWN
        if (block === pickedBlock()) return Connector.RESPAWN
        return Connector.NOT
    }
}
