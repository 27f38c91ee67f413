/*
 * Shows the exchange's offers as a scrolling list and reads them again from getOffers on every
 * size query, draw and hover, so it never keeps its own copy. The selection is kept as an offer
 * id, not a position. Clicking sets selectedIndex, whose setter turns the index into an id and
 * whose getter finds that id again, so the highlight follows an offer as others come and go and
 * disappears once it is gone. Each 20-pixel row shows the item, a count-and-name title trimmed to
 * fit, and the price, which is red when the player's goldPieces fall short.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.screen.RSMCGuiScrollingList
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.FontRenderer
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.client.util.ITooltipFlag
import net.minecraftforge.fml.client.config.GuiUtils
import java.util.UUID

class OfferList(
    xPos: Int,
    yPos: Int,
    w: Int,
    h: Int,
    private val getOffers: () -> List<ExchangeOffer>
) :
    RSMCGuiScrollingList(xPos, yPos, w, h, ELEMENT_HEIGHT) {
    companion object {
        private const val ELEMENT_HEIGHT = 20;
    }

    /**
     * Null means nothing is selected; an id that is no longer listed stays here, but selectedIndex
     * then reads null.
     */
    private var selectedId: UUID? = null

    /** Where the selected offer stands in the list as it is now, or null if it is no longer listed */
    var selectedIndex: Int?
        get() = getOffers().indexOfFirst { it.id == selectedId }.takeIf { it >= 0 }
        set(value) {
            // A null index or one outside the list clears the selection rather than throwing,
            // because getOrNull yields null.
            selectedId = value?.let { getOffers().getOrNull(it)?.id }
        }

    override fun getSize(): Int {
        return getOffers().size
    }

    override fun elementClicked(index: Int, button: Int) {
        selectedIndex = index
    }

    override fun renderElement(index: Int, x: Int, y: Int) {
        // The list can change between the size query and this call, so a stale index draws
        // nothing.
        val offer = getOffers().getOrNull(index) ?: return

        // The selected row gets a full-width fill first, so the item and text are drawn over it.
        if (selectedIndex != null && index == selectedIndex) {
            fill(x, y, x + listWidth, y + ELEMENT_HEIGHT, 0, 0, 0)
        }

        val stack = offer.item


        GlStateManager.enableTexture()
        GlStateManager.color4f(1F, 1F, 1F, 1F)

        val xRender = x + 1
        val yRender = y + 2
        val mc = Minecraft.func_71410_x()
        val renderItem = mc.func_175599_af()

        val font = stack.func_77973_b().getFontRenderer(stack) ?: Minecraft.func_71410_x().field_71466_p
        RenderHelper.func_74520_c()
        renderItem.func_180450_b(stack, xRender, yRender)
        renderItem.func_175030_a(font, stack, xRender, yRender)
        // An offer with count 3 gets a title like "3x " followed by the stack's name.
        val title = "${offer.count}x ${stack.func_200301_q().func_150254_d()}"

        // The title starts at x + 20, leaving room for the item, and is trimmed to listWidth - 24,
        // so it stops 4 pixels short of the right edge.
        RenderUtils.drawScaledText(
            1f,
            trimString(title, listWidth - 24, font),
            x + 20,
            y + 1,
            Colors.COLOR_WHITE
        )

        val player = Minecraft.func_71410_x().field_71439_g
        // For example, a player holding 90 gp sees a 100 gp offer in red, and sees it in yellow
        // once they hold 100 or more.
        val color =
            if (player.rsmc.goldPieces < offer.value) Colors.COLOR_RED else Colors.COLOR_YELLOW
        RenderUtils.drawScaledText(
            1f,
            "${offer.value} gp",
            x + 20,
            y + 11,
            color
        )

    }

    /**
     * Returns the string unchanged when its width is strictly under the limit. Otherwise it drops
     * one character at a time from the end until the text plus "..." is narrower than the limit,
     * so text exactly as wide as the limit still gets shortened.
     */
    private fun trimString(
        string: String,
        width: Int,
        font: FontRenderer
    ): String {

        if (font.func_78256_a(string) < width) {
            return string;
        }

        var output = string;

        while (font.func_78256_a(output + "...") >= width) {
            output = output.substring(0, output.length - 1);
        }

        return output + "..."
    }

    override fun elementMouseOver(index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {
        val offer = getOffers().getOrNull(index) ?: return
        val stack = offer.item

        GuiUtils.preItemToolTip(stack);
        val minecraft = Minecraft.func_71410_x();
        val font = stack.func_77973_b().getFontRenderer(stack) ?: minecraft.field_71466_p

        // The tooltip flag is ADVANCED or NORMAL depending on a client option.
        val list = stack.func_82840_a(
            minecraft.field_71439_g,
            if (minecraft.field_71474_y.field_82882_x) ITooltipFlag.TooltipFlags.ADVANCED else ITooltipFlag.TooltipFlags.NORMAL
        )
        // drawHoveringText takes plain strings, so each tooltip line is converted first.
        val tooltip = list.map { line -> line.func_150254_d() }
        GuiUtils.drawHoveringText(tooltip, mouseX, mouseY, screenWidth, screenHeight, -1, font);

        GuiUtils.postItemToolTip();
    }

}
