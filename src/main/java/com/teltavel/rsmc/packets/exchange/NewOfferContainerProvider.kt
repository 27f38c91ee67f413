/*
 * Supplies the menu for creating an exchange offer. Each call to createMenu builds a new
 * ContainerNewOffer for the given window id and player inventory. func_145748_c_ returns the title
 * as a TranslationTextComponent, so the key below is resolved through translation rather than
 * shown as literal text.
 */
package com.teltavel.rsmc.packets.exchange

import com.teltavel.rsmc.trading.exchange.ContainerNewOffer
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

object NewOfferContainerProvider : INamedContainerProvider {
    override fun createMenu(
        windowId: Int,
        playerInventory: PlayerInventory,
        playerEntity: PlayerEntity
    ): Container {
        return ContainerNewOffer(windowId, playerInventory)
    }

    override fun func_145748_c_(): ITextComponent {
        return TranslationTextComponent(
            "gui.exchange.newOffer.title"
        )
    }
}
