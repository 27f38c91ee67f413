/*
 * Ties skill requirements to block breaking and lets a living entity bury items by placing soft
 * ground into a hole. Placement runs a chain of early exits (living placer, no fluid in the
 * replaced space, soft block, soft surroundings) before any burial handler is called, and the
 * offhand item takes precedence over dropped items.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.item.getBreakRequirement
import com.teltavel.rsmc.item.buriable.BurialHandler
import com.teltavel.rsmc.item.buriable.BurialHandlers
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.ItemEntity
import net.minecraft.fluid.Fluids
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraftforge.event.world.BlockEvent.BreakEvent
import net.minecraftforge.event.world.BlockEvent.EntityPlaceEvent
import net.minecraftforge.eventbus.api.EventPriority
import net.minecraftforge.eventbus.api.SubscribeEvent

object BlockEventHandler {

    /**
     * Lowest priority runs this after other listeners, so the cancel check sees their final
     * decision and a canceled break applies no requirements.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun breakBlock(e: BreakEvent) {
        if (e.isCanceled) return
        handleBreakExp(e)
    }

    private fun handleBreakExp(e: BreakEvent) {
        // Requirements are applied on the logical server only; client-side break events stop here.
        if (e.world.isRemote) {
            return
        }
        val requirements: SkillRequirements? = getBreakRequirement(e.state.block)
        requirements?.apply {
            applyAll(e.player)
        }
    }

    @SubscribeEvent
    fun placeBlock(e: EntityPlaceEvent) {
        if (e.isCanceled) return
        tryBuryItems(e)
    }

    private fun tryBuryItems(event: EntityPlaceEvent) {
        val entity = event.entity as? LivingEntity ?: return

        val blockAtLocation = event.blockSnapshot.replacedBlock
        // A replaced non-air block only stops burial when it holds a fluid, so placing into a
        // fluid-filled space never buries anything.
        if (blockAtLocation.block != Blocks.AIR) {
            val fluid = blockAtLocation.fluidState.fluid
            if (!fluid.isEquivalentTo(Fluids.EMPTY)) {
                return
            }
        }

        val block = event.placedBlock.block
        if (!isSoftGround(block)) {
            return
        }

        val world = event.world
        val pos = event.pos

        if (!isHole(world, pos)) {
            return
        }

        // An offhand item that has a handler is buried on its own, and the dropped items are then
        // left alone.
        val itemInHand = entity.heldItemOffhand
        val handler = BurialHandlers.getHandler(itemInHand.item)
        if (handler != null) {
            handler.onBuried(world, pos, entity, itemInHand)
            return
        }

        val aabb = AxisAlignedBB(pos, pos.add(1, 1, 1))
        val itemEntities = getEntityItemsInBox(world, aabb)

        for ((placedHandler, entities) in itemEntities) {
            placedHandler.onBuried(world, pos, entity, entities)
        }
    }

    /**
     * Groups item entities by handler so each handler gets a single onBuried call with all of its
     * entities; items with no handler are left out, and an empty map means no calls.
     */
    private fun getEntityItemsInBox(world: IWorld, box: AxisAlignedBB): Map<BurialHandler, MutableList<ItemEntity>> {
        val nearbyEntities = world.getEntitiesWithinAABB(ItemEntity::class.java, box)
        val ret = HashMap<BurialHandler, MutableList<ItemEntity>>()
        for (entity in nearbyEntities) {
            val handler = BurialHandlers.getHandler(entity.item.item)
            if (handler != null) {
                ret.getOrPut(handler) { ArrayList<ItemEntity>() }.add(entity)
            }
        }
        return ret
    }

    /**
     * Needs soft ground directly below and across the 3x3 square at pos's own height, pos
     * included. For dirt placed at (10,64,10), that checks (10,63,10) and x 9..11, z 9..11 at y
     * 64; any other block fails the check.
     */
    private fun isHole(world: IWorld, pos: BlockPos): Boolean {
        val under = world.getBlockState(pos.down()).block
        if (!isSoftGround(under)) {
            return false
        }
        for (i in -1..1) {
            for (k in -1..1) {
                val hereUnder = world.getBlockState(pos.add(i, 0, k)).block
                if (!isSoftGround(hereUnder)) {
                    return false
                }
            }
        }
        return true
    }

    private fun isSoftGround(block: Block): Boolean {
        return ItemFactories.compostBlocks.contains(block) ||
                block == Blocks.DIRT ||
                block == Blocks.GRASS_BLOCK ||
                block == Blocks.SAND
    }

}
