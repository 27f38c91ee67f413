/*
 * Right-clicking opens a window built from the given ContainerType, titled by a translation key.
 * On the server a one-off INamedContainerProvider is created for each click. Its createMenu only
 * asks the type's factory for a new container, so no block position, state or tile entity is tied
 * to the window.
 */
package com.teltavel.rsmc.block

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.ContainerType
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraftforge.fml.network.NetworkHooks

/**
 * A block that opens a window of the container [type] when right-clicked:
 * the bank deposit box, the smelter, the smithing anvil
 */
class BlockContainerStation(
    properties: Properties,
    private val title: String,
    private val type: ContainerType<*>
) : Block(properties) {

    override fun func_220051_a(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, hand: Hand, hit: BlockRayTraceResult): Boolean {
        // Windows are opened only on the server; the client returns true so the click counts as
        // handled on both sides.
        if (!world.field_72995_K) {
            NetworkHooks.openGui(player as ServerPlayerEntity, object : INamedContainerProvider {
                // Each opening builds a fresh container from the window id and the player's
                // inventory alone.
                override fun createMenu(windowId: Int, playerInventory: PlayerInventory, player: PlayerEntity): Container = type.func_221506_a(windowId, playerInventory)
                // title is used as a translation key, not as literal text.
                override fun func_145748_c_(): ITextComponent = TranslationTextComponent(title)
            })
        }
        return true
    }
}
