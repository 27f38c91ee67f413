/*
 * Helpers that deliver harvested drops straight into a player's inventory. Both autoInject
 * variants build an AutoInjectHarvest event from a mutable copy of the drops. They post it on the
 * Forge event bus so listeners can change the list, then add whatever remains through
 * PlayerInventoryManager. removeCompost and takeTrapCatch are small block utilities that reuse
 * these pieces.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityTrap
import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.Blocks
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.stats.Stats
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge

fun Block.autoInject(world: World, player: PlayerEntity, pos: BlockPos, state: BlockState, drops: List<ItemStack>) {
    // The stat and the 0.005 exhaustion are recorded before the field_72995_K check, so they
    // happen on both sides; only the event and item delivery are limited to the other side.
    player.func_71029_a(Stats.field_188065_ae.func_199076_b(this))
    player.func_71020_j(0.005f)

    if (world.field_72995_K) return

    // Copying the list lets handlers add or remove drops without touching the caller's list.
    val event = AutoInjectHarvest(world, pos, state, drops.toMutableList(), player)
    MinecraftForge.EVENT_BUS.post(event)

    val inv = PlayerInventoryManager(player)
    event.drops.forEach(inv::addItem)
}

fun autoInjectNoStats(world: World, player: PlayerEntity, pos: BlockPos, state: BlockState, drops: List<ItemStack>) {
    if (world.field_72995_K) return

    val event = AutoInjectHarvest(world, pos, state, drops.toMutableList(), player)
    MinecraftForge.EVENT_BUS.post(event)

    val inv = PlayerInventoryManager(player)
    event.drops.forEach(inv::addItem)
}

fun removeCompost(world: World, pos: BlockPos) {
    val down = pos.func_177977_b()
    val below = world.func_180495_p(down).func_177230_c()
    // Only blocks listed in ItemFactories.compostBlocks are cleared; anything else below is left
    // in place.
    if (below !in ItemFactories.compostBlocks) return

    world.func_180501_a(down, Blocks.field_150350_a.func_176223_P(), 2)
}

/** The owner of the trap at [pos] takes its catch into the inventory; false when there is nothing for them. */
fun takeTrapCatch(world: World, pos: BlockPos, state: BlockState, player: PlayerEntity): Boolean {
    val trap = world.func_175625_s(pos) as? TileEntityTrap ?: return false
    if (!trap.isOwner(player) || !trap.hasCatch) return false
    // Reports success on the field_72995_K side without taking anything; only the other side
    // removes the catch and delivers it.
    if (world.field_72995_K) return true
    autoInjectNoStats(world, player, pos, state, trap.takeCatch(player))
    return true
}
