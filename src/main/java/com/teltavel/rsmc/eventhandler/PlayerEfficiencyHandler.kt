/*
 * Forge event handler that limits block breaking and placing by creative mode, player-owned-house
 * status, skill requirements, tool efficiency and construction nails. Break-speed events pass
 * through three checks in a fixed order, and each check is skipped once an earlier one has
 * cancelled. Placement happens in two phases. prePlace runs on right-click and cancels if the
 * player may not build there, lacks the place requirements or lacks enough nails in the off hand.
 * postPlace runs after a real placement, posts a ConstructionEvent, consumes nails and calls
 * applyAll on the place requirements.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.ConstructionEvent
import com.teltavel.rsmc.item.EfficiencyProvider
import com.teltavel.rsmc.item.getBreakRequirement
import com.teltavel.rsmc.item.getPlaceRequirement
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.construction.ConstructionData
import com.teltavel.rsmc.skill.construction.construction
import com.teltavel.rsmc.util.inventory.InventoryManager
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.world.poh.POHStatus
import net.minecraft.block.Block
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.eventbus.api.SubscribeEvent

object PlayerEfficiencyHandler {

    private const val ALLOW_BUILDING_OUTSIDE_POH = true

    /**
     * Right-clicking any of these blocks returns from prePlace at once, so no permission,
     * requirement or nail checks run for them.
     */
    val constructionExceptions = arrayOf<Block>(
        ItemLibrary.block_poh_teleporter,
        ItemLibrary.block_bank_deposit
    )

    @SubscribeEvent
    fun breakSpeed(event: PlayerEvent.BreakSpeed) {
        // The order matters: a block the player cannot harvest never reaches the tool or location
        // checks.
        if (!event.isCanceled) preventHarvestIfUnable(event)
        if (!event.isCanceled) checkTool(event)
        if (!event.isCanceled) tryBreakBlock(event)
    }

    @SubscribeEvent
    fun postPlace(event: BlockEvent.EntityPlaceEvent) {
        if (event.isCanceled) return

        val player = event.entity as? PlayerEntity ?: return
        if (player.isCreative) return
        val status = POHStatus.getPOHStatus(player)
        if (!checkAgainstOverworld(status)) return

        val state = event.state
        val block = state.block

        //Construction
        val data = block.construction ?: return
        // Blocks without construction data return above, so their place requirements are never
        // applied here.
        applyConstruction(player, event.pos, data)

        val requirements = getPlaceRequirement(block)
        requirements?.applyAll(player)
    }

    private fun checkAgainstOverworld(status: POHStatus): Boolean {
        return true
    }

    @SubscribeEvent
    fun prePlace(event: PlayerInteractEvent.RightClickBlock) {
        if (event.isCanceled) return

        val world = event.world
        val state = world.getBlockState(event.pos)
        // This checks the clicked block, not the block in hand.
        if (state.block in constructionExceptions) return

        val player = event.entity as? PlayerEntity ?: return
        if (player.isCreative) return

        val status = POHStatus.getPOHStatus(player)
        if (!canBuildHere(status, player, world, event)) return

        val stack = event.itemStack
        val block = Block.func_149634_a(stack.item)

        // A null result means the block has no place requirement, and hasRequirements then passes.
        val requirements = getPlaceRequirement(block)
        if (!hasRequirements(player, world, requirements, event)) return


        if (!checkAgainstOverworld(status)) return

        //Construction
        val data = block.construction ?: return
        // This is reached only after permission and requirements pass; a nail shortage is the last
        // reason to cancel.
        if (!canApplyConstruction(player, world, data)) {
            event.isCanceled = true
        }
    }

    private fun preventHarvestIfUnable(event: PlayerEvent.BreakSpeed) {
        if (!event.player.canHarvestBlock(event.state)) {
            event.isCanceled = true
        }
    }

    private fun checkTool(event: PlayerEvent.BreakSpeed) {
        val player = event.entityLiving
        val stack = player.heldItemMainhand

        if (stack.isEmpty) return

        val item = stack.item
        if (item !is EfficiencyProvider) return

        val state = event.state
        val efficiency = item.getEfficiencyModifier(player, stack, state)
        // Cancelling does not return early, so newSpeed is still set. For example, an original
        // speed of 2.0 and an efficiency of 1.5 give 3.0.
        if (efficiency < 0) event.isCanceled = true
        event.newSpeed = event.originalSpeed * efficiency
    }

    private fun tryBreakBlock(event: PlayerEvent.BreakSpeed) {
        val player = event.player
        if (player.isCreative) return

        val world = player.world
        val status = POHStatus.getPOHStatus(player)
        // canBuildHere cancels the event itself when the player is in a home they do not own.
        if (!canBuildHere(status, player, world, event)) return

        val state = event.state
        val block = state.block

        val requirements = getBreakRequirement(block)
        // This is the last step, so the Boolean is ignored; the cancel done inside hasRequirements
        // is what stops the break.
        if (!hasRequirements(player, world, requirements, event)) return
    }

    /**
     * Null requirements always pass. A failed checkAndNotify cancels the passed event and returns
     * false.
     */
    private fun hasRequirements(player: PlayerEntity, world: World, requirements: SkillRequirements?, event: Event): Boolean {
        if (requirements != null) {
            if (!requirements.checkAndNotify(player)) {
                event.isCanceled = true
                return false
            }
        }

        return true
    }

    /**
     * Building is allowed outside any player home or for its owner. Any other status cancels, and
     * the message is sent only when world.isRemote is true.
     */
    private fun canBuildHere(status: POHStatus, player: PlayerEntity, world: World, event: Event): Boolean {
        if (status == POHStatus.NOT_POH) {
            //Outside of player home
            return true
        }

        if (status == POHStatus.OWNER) {
            //Owner can build
            return true
        }

        if (world.isRemote) player.sendMessage(TranslationTextComponent("info.poh.no_building"))
        event.isCanceled = true
        return false
    }

    private fun canApplyConstruction(player: PlayerEntity, world: World, data: ConstructionData): Boolean {
        val nails = player.getHeldItem(Hand.OFF_HAND)
        val item = nails.item
        // A null count means the off-hand item is not accepted as nails for this block.
        val requiredNails: Int? = data.getNailCount(item)

        if (requiredNails == null) {
            if (world.isRemote) player.sendMessage(TranslationTextComponent("info.construction.need_nails"))
            return false
        }

        val inventory = PlayerInventoryManager(player)
        // Counts of zero or less pass without an inventory lookup.
        if (!hasNails(requiredNails, nails, inventory)) {
            if (world.isRemote) player.sendMessage(TranslationTextComponent("info.construction.need_nails"))
            return false
        }

        return true
    }

    private fun applyConstruction(player: PlayerEntity, pos: BlockPos, data: ConstructionData) {
        val nails = player.getHeldItem(Hand.OFF_HAND)
        val item = nails.item
        var event: ConstructionEvent? = null
        // No event is created when the off-hand item has no nail count, so nothing is posted or
        // consumed.
        data.getNailCount(item)?.let { event = ConstructionEvent(player, player.world, pos, it) }

        event?.let { it ->
            MinecraftForge.EVENT_BUS.post(it)
            // The count is read from the event after posting, so consumption uses whatever value
            // the event holds then. Zero or negative counts consume nothing.
            if (it.nails > 0) PlayerInventoryManager(player).consumeItem(nails, it.nails)
        }
    }

    private fun hasNails(requiredNails: Int, nails: ItemStack, inv: InventoryManager): Boolean {
        if (requiredNails <= 0) return true
        // The inventory must hold at least requiredNails matching the off-hand stack.
        return inv.hasItem(nails, requiredNails)
    }
}
