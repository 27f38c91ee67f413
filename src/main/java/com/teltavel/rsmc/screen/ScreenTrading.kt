/*
 * A container screen for a trade that adds one centred accept button in init. Pressing it greys
 * the button and sends the click, tagged with this container's window id, to the server.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerTrading
import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.client.gui.widget.button.Button
import net.minecraft.client.resources.I18n
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.util.text.ITextComponent

/**
 * The player trade window: both offers and an accept button (button id 0 of the container)
 */
class ScreenTrading(container: ContainerTrading, playerInventory: PlayerInventory, title: ITextComponent) :
    ContainerScreen<ContainerTrading>(container, playerInventory, title) {

    var buttonAcceptTrade: Button? = null

    override fun init() {
        buttonAcceptTrade = addButton(Button(width / 2 - 30, height / 2 - 20, 60, 20, I18n.func_135052_a("gui.trade.accept")) {
            // Greyed at once so that repeated clicks don't send the button again.
            it.active = false
            minecraft.field_71442_b.func_78756_a(container.field_75152_c, 0)
        })
    }
}
