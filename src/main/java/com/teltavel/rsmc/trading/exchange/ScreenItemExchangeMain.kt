/*
 * Shows the exchange's main menu, a 162×148 panel centred on the screen, with two buttons that
 * replace the current screen with the your-offers or open-offers screen from ItemExchange.Screens.
 * init works out the panel's corner from the screen size and moves both buttons relative to it.
 * render repeats that calculation to draw the background texture and title before super.render
 * draws the buttons on top. The game is not paused while the menu is open.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.screen.ScreenUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.gui.widget.button.Button
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.client.resources.I18n
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent

class ScreenItemExchangeMain(title: ITextComponent) : Screen(title) {
    companion object {
        private val BACKGROUND = ResourceLocation("rsmc", "textures/gui/slayer.png")

    }

    private val xSize = 162
    private val ySize = 148
    /**
     * The constructor's 6, 15 are offsets within the panel; init replaces them with screen
     * positions.
     */
    private val buttonYourOffers = Button(
        6, 15, 150, 20, I18n.func_135052_a("gui.exchange.main.yourOffers")
    ) {
        Minecraft.func_71410_x().func_147108_a(ItemExchange.Screens.getYourOffers())

    }

    private val buttonViewOffers = Button(
        6, 38, 150, 20, I18n.func_135052_a("gui.exchange.main.openOffers")
    )
    {
        Minecraft.func_71410_x().func_147108_a(ItemExchange.Screens.getOpenOffers())
    }

    private fun Button.setLocation(newX: Int, newY: Int) {
        x = newX
        y = newY
    }

    /**
     * On a 480×270 screen the panel corner is (159, 61), so the your-offers button lands at (165,
     * 76) and the open-offers button at (165, 99).
     */
    override fun init() {
        val newX = (width - xSize) / 2
        val newY = (height - ySize) / 2
        buttonYourOffers.setLocation(newX + 6, newY + 15)
        buttonViewOffers.setLocation(newX + 6, newY + 38)
        addButton(buttonYourOffers)
        addButton(buttonViewOffers)
    }

    override fun render(mouseX: Int, mouseY: Int, partialTick: Float) {
        this.renderBackground()
        val newX = (width - xSize) / 2
        val newY = (height - ySize) / 2

        GlStateManager.color4f(1f, 1f, 1f, 1f)
        GlStateManager.enableBlend()
        RenderHelper.func_74518_a()
        getMinecraft().field_71446_o.func_110577_a(BACKGROUND)
        blit(newX, newY, 0, 0, xSize, ySize)
        ScreenUtils.drawCenteredString(font, this.title.func_150254_d(), this.width / 2, newY + 5, 4210752)

        // Called last so that the buttons added in init appear above the background and title.
        super.render(mouseX, mouseY, partialTick)
    }

    override fun isPauseScreen(): Boolean {
        return false
    }

}
