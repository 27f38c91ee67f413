/*
 * A payload-free singleton message that also acts as its own handler and container provider. When
 * it reaches the server, it opens the spell book window for the sender through NetworkHooks, and
 * createMenu builds a ContainerSpellBook.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.container.ContainerSpellBook
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.network.PacketBuffer
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.fml.network.NetworkHooks

/**
 * Asks the server to open the player's spell book (the V key)
 */
object OpenSpellBookScreen : GenericPacketHandler<OpenSpellBookScreen>(), INamedContainerProvider {
    override fun getMessageClass(): Class<OpenSpellBookScreen> = OpenSpellBookScreen::class.java

    /**
     * There is nothing to write; decode returns the same singleton.
     */
    override fun encode(packet: OpenSpellBookScreen, buffer: PacketBuffer) {}

    override fun decode(buffer: PacketBuffer): OpenSpellBookScreen = OpenSpellBookScreen

    override fun handleServer(packet: OpenSpellBookScreen, player: ServerPlayerEntity?) {
        // With no sending player, there is no one to open the window for.
        if (player == null) return
        NetworkHooks.openGui(player, this)
    }

    /**
     * Unlike the equipment window, this container takes only the window id and the inventory; no
     * player data is passed here.
     */
    override fun createMenu(windowId: Int, playerInventory: PlayerInventory, player: PlayerEntity): Container =
        ContainerSpellBook(windowId, playerInventory)

    override fun func_145748_c_(): ITextComponent = TranslationTextComponent("gui.spell_book")
}
