/*
 * A singleton that is both the message and its handler. The client sends it with no payload. On
 * the server it opens a window for the sender through NetworkHooks, passing itself as the
 * provider. Its createMenu builds a ContainerEquipment over the player's equipment.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.container.ContainerEquipment
import com.teltavel.rsmc.data.rsmc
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
 * Asks the server to open the player's equipment window (the G key)
 */
object OpenEquipmentScreen : GenericPacketHandler<OpenEquipmentScreen>(), INamedContainerProvider {
    override fun getMessageClass(): Class<OpenEquipmentScreen> = OpenEquipmentScreen::class.java

    /**
     * There is nothing to write; decode returns the same singleton.
     */
    override fun encode(packet: OpenEquipmentScreen, buffer: PacketBuffer) {}

    override fun decode(buffer: PacketBuffer): OpenEquipmentScreen = OpenEquipmentScreen

    override fun handleServer(packet: OpenEquipmentScreen, player: ServerPlayerEntity?) {
        // With no sending player, there is no one to open the window for.
        if (player == null) return
        NetworkHooks.openGui(player, this)
    }

    /**
     * Called on the server while the window opens; it wraps player.rsmc.equipment together with
     * the player's inventory.
     */
    override fun createMenu(windowId: Int, playerInventory: PlayerInventory, player: PlayerEntity): Container =
        ContainerEquipment(windowId, playerInventory, player.rsmc.equipment)

    override fun func_145748_c_(): ITextComponent = TranslationTextComponent("gui.equipment")
}
