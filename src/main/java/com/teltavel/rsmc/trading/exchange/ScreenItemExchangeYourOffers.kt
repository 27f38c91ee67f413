/*
 * Client screen that lists the local player's exchange offers, oldest first. Its buttons refund
 * the selected offer, ask the server to open the new-offer window, or return to the main exchange
 * screen. Refund and new offer only send packets, and the list re-filters the offers on every
 * read.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.exchange.OpenNewOfferScreen
import com.teltavel.rsmc.packets.exchange.RefundExchangeOffer
import com.teltavel.rsmc.screen.ScreenUtils
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.Screen
import net.minecraft.util.text.ITextComponent

/**
 * The player's own offers: refund one, or post a new one
 */
class ScreenItemExchangeYourOffers(title: ITextComponent) : Screen(title) {

    private val xSize = 256
    private val ySize = 256

    /**
     * Read once, when the screen is built; offers are matched against this value.
     */
    private val playerUUID = Minecraft.func_71410_x().field_71439_g.func_110124_au()

    /**
     * The list gets a reference to offers rather than a copy, so each read sees the current
     * filtered list.
     */
    private val offerList = OfferList(66, 28, 182, 230, this::offers)

    internal val offers: List<ExchangeOffer>
        get() = ItemExchange.getOffers().filter { it.player == playerUUID }.sortedBy { it.startTime }

    private val buttonRefund = button(8, 28, 54, 20, "gui.exchange.yourOffers.refund") {
        // Does nothing when nothing is selected, or when the selected index is past the end after
        // the list shrank.
        val offer = offerList.selectedIndex?.let { offers.getOrNull(it) } ?: return@button
        RSMCPacketHandler.sendToServer(RefundExchangeOffer(offer.id))
    }
    private val buttonNewOffer = button(8, 52, 54, 20, "gui.exchange.yourOffers.newOffer") {
        RSMCPacketHandler.sendToServer(OpenNewOfferScreen)
    }
    private val buttonBack = button(8, 228, 54, 20, "gui.exchange.yourOffers.back") {
        Minecraft.func_71410_x().func_147108_a(ItemExchange.Screens.getMain())
    }

    override fun isPauseScreen(): Boolean = false

    override fun init() {
        // init runs again when the screen is resized, so the positions are recomputed from the
        // newly centred corner.
        updateButtons(this, xSize, ySize, this::addButton, buttonRefund, buttonNewOffer, buttonBack)
    }

    override fun render(mouseX: Int, mouseY: Int, partialTick: Float) {
        renderBackground()
        val (xEdge, yEdge) = getEdges(this, xSize, ySize)
        ScreenUtils.drawCenteredString(font, title.func_150254_d(), width / 2, yEdge + 5, 0x404040)
        // super.render draws the buttons after the title, and the offer list is drawn last, on top
        // of them.
        super.render(mouseX, mouseY, partialTick)
        offerList.drawScreen(xEdge, yEdge, mouseX, mouseY, width, height)
    }

    override fun mouseClicked(mouseX: Double, mouseY: Double, button: Int): Boolean {
        // The list handles the click first; the buttons only see clicks that it does not consume.
        if (offerList.mouseClicked(button)) return true
        return super.mouseClicked(mouseX, mouseY, button)
    }
}
