/*
 * Shows other players' exchange offers in a searchable list, letting the player buy the selected
 * offer or, when the player check called with 2 passes, delete it. The offers getter rebuilds its
 * filtered and sorted list on every read. The offer list reads that getter through a function
 * reference, and the buy and delete handlers index the same getter with offerList.selectedIndex,
 * so selection and action share one ordering. Input, render and scroll handlers all place things
 * relative to a centred 256 by 256 panel.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.exchange.DeleteExchangeOffer
import com.teltavel.rsmc.packets.exchange.FinalizeExchangeOffer
import com.teltavel.rsmc.screen.ScreenUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.client.resources.I18n
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent

class ScreenItemExchangeOpenOffers(title: ITextComponent) : Screen(title) {

    companion object {
        private val BACKGROUND = ResourceLocation("rsmc", "textures/gui/item_exchange.png")
    }

    private val xSize = 256
    private val ySize = 256

    private val playerUUID = Minecraft.func_71410_x().field_71439_g.func_110124_au()

    /**
     * Lazy, so the field is built on first use, in init or when offers is read, rather than during
     * construction.
     */
    private val fieldSearch by lazy {
        textField(font, 66, 16, 182, 10, "") {
            func_146184_c(true)
            func_146193_g(0xFFFFFFFF.toInt())
            func_146204_h(0xFFFFFFFF.toInt())
        }
    }

    private val offerList = OfferList(66, 28, 182, 230, this::offers)

    /**
     * Rebuilt on each read. Empty search text keeps every offer; otherwise a case-insensitive
     * substring match on displayName, so "rune" matches "Rune Sword". The player's own offers are
     * dropped, then the rest are ordered by name, price per item and start time.
     */
    internal val offers: List<ExchangeOffer>
        get() {
            val text = fieldSearch.first.func_146179_b()
            return ItemExchange.getOffers().asSequence()
                    .filter { text.isEmpty() || it.displayName.toLowerCase().contains(text.toLowerCase()) }
                    .filter { it.player != playerUUID }
                    .sortedWith(compareBy(ExchangeOffer::displayName, ExchangeOffer::pricePerItem, ExchangeOffer::startTime))
                    .toList()
        }

    /**
     * Sends only when an offer is selected and gold covers offer.value; with 90 gold and a value
     * of 100 it returns without sending.
     */
    private val buttonBuy = button(8, 28, 54, 20, "gui.exchange.openOffers.buy") {
        val selectedIndex = offerList.selectedIndex
        if (selectedIndex != null) {
            val offer = offers[selectedIndex]
            // Not enough gold to pay for the offer
            if (Minecraft.func_71410_x().field_71439_g.rsmc.goldPieces < offer.value) {
                return@button
            }
            RSMCPacketHandler.sendToServer(FinalizeExchangeOffer(offer.id))
        }
    }
    /**
     * Unlike buy, there is no gold check; the selected offer's id goes straight to the server.
     */
    private val buttonDelete = button(8, 52, 54, 20, "gui.exchange.openOffers.delete") {
        val selectedIndex = offerList.selectedIndex
        if (selectedIndex != null) {
            val offer = offers[selectedIndex]
            RSMCPacketHandler.sendToServer(DeleteExchangeOffer(offer.id))
        }
    }
    private val buttonBack = button(8, 228, 54, 20, "gui.exchange.openOffers.back") {
        Minecraft.func_71410_x().func_147108_a(ItemExchange.Screens.getMain())
    }

    override fun isPauseScreen(): Boolean {
        return false
    }

    override fun init() {
        val (xEdge, yEdge) = getEdges(this, xSize, ySize)

        updatePos(fieldSearch, xEdge, yEdge)

        children.add(fieldSearch.first)

        // The delete button is registered only when this player check with 2 returns true.
        val buttons = if (!Minecraft.func_71410_x().field_71439_g.func_211513_k(2))
            arrayOf(buttonBuy, buttonBack)
        else
            arrayOf(buttonBuy, buttonBack, buttonDelete)
        updateButtons(this, xSize, ySize, this::addButton, *buttons)
    }

    override fun render(mouseX: Int, mouseY: Int, partialTick: Float) {
        renderBackground()
        // Edges are recomputed each frame so the panel stays centred after a resize; width 400
        // gives xEdge 72.
        val xEdge = (width - xSize) / 2
        val yEdge = (height - ySize) / 2
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        GlStateManager.enableBlend()
        RenderHelper.func_74518_a()
        minecraft.field_71446_o.func_110577_a(BACKGROUND)
        blit(xEdge, yEdge, 0, 0, xSize, ySize)
        ScreenUtils.drawCenteredString(font, title.func_150254_d(), width / 2, yEdge + 5, 0x404040)

        // Buttons are drawn over the background but under the label, search field and list drawn
        // after.
        super.render(mouseX, mouseY, partialTick)

        font.func_211126_b(I18n.func_135052_a("gui.exchange.openOffers.search"), xEdge + 8f, yEdge + 16f, 0x404040)

        fieldSearch.first.render(mouseX, mouseY, partialTick)

        offerList.drawScreen(xEdge, yEdge, mouseX, mouseY, width, height)

    }

    override fun mouseScrolled(mouseX: Double, mouseY: Double, amount: Double): Boolean {
        val xEdge = (width - xSize) / 2
        val yEdge = (height - ySize) / 2
        // Only the offer list handles scrolling; anything else returns false without reaching
        // super.
        if (offerList.mouseScrolled(xEdge, yEdge, mouseX, mouseY, amount))
            return true
        return false
    }

    override fun mouseClicked(mouseX: Double, mouseY: Double, button: Int): Boolean {
        // The list gets the first chance at a click; otherwise super dispatches it to the buttons
        // and search field.
        if (offerList.mouseClicked(button))
            return true
        return super.mouseClicked(mouseX, mouseY, button)
    }

}
