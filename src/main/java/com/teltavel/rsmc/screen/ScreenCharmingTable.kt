/*
 * Draws the charming table screen: a background texture, a progress bar filled from the
 * container's progressFloat, charm icons over the button slots and the selected-charm slot, and
 * their tooltips. render draws the background and the base screen first, then the icons so they
 * sit above the slots, then the base tooltip call, and finally the charm tooltips.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerCharmingTable
import com.mojang.blaze3d.platform.GlStateManager

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.util.text.ITextComponent

class ScreenCharmingTable(private val charmingTable: ContainerCharmingTable, playerInventory: PlayerInventory, name: ITextComponent) : ContainerScreen<ContainerCharmingTable>(charmingTable, playerInventory, name) {

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        super.render(mouseX, mouseY, partialTicks)
        drawButtonSlots()
        this.func_191948_b(mouseX, mouseY)
        renderButtonTooltip(mouseX, mouseY)
    }

    private fun renderButtonTooltip(mouseX: Int, mouseY: Int) {
        // index follows the slot's position in charmButtons, which is how getCharmInSlot finds its
        // charm.
        var index = 0
        for (slot in charmingTable.charmButtons) {
            // A tooltip appears only for a button slot that is field_147006_u and holds a charm.
            if (field_147006_u == slot) {
                val charm = charmingTable.getCharmInSlot(index)
                if (charm != null) {
                    renderTooltip(charm.tooltip, mouseX, mouseY)
                }
            }
            index++
        }
        val charm = charmingTable.selectedCharm
        // The current-charm slot takes its tooltip from selectedCharm rather than from
        // getCharmInSlot.
        if (charm != null && field_147006_u == charmingTable.currentCharm) {
            renderTooltip(charm.tooltip, mouseX, mouseY)
        }
    }

    private fun drawButtonSlots() {
        var index = 0
        for (slot in charmingTable.charmButtons) {
            val charm = charmingTable.getCharmInSlot(index)
            if (charm != null) {
                // Each icon adds the slot's own offsets to field_147003_i and field_147009_r, the
                // same origin the background blit uses.
                itemRenderer.func_184391_a(
                        Minecraft.func_71410_x().field_71439_g,
                        charm.itemIcon,
                        field_147003_i + slot.field_75223_e,
                        field_147009_r + slot.field_75221_f
                )
            }
            index++
        }

        val currentCharm = charmingTable.selectedCharm
        if (currentCharm != null) {
            itemRenderer.func_184391_a(
                    Minecraft.func_71410_x().field_71439_g,
                    currentCharm.itemIcon,
                    field_147003_i + charmingTable.currentCharm.field_75223_e,
                    field_147009_r + charmingTable.currentCharm.field_75221_f
            )
        }
    }

    override fun func_146976_a(partialTicks: Float, mouseX: Int, mouseY: Int) {
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        this.minecraft?.field_71446_o?.func_110577_a(GUI_TEXTURE)
        this.blit(field_147003_i, field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g)
        val progressLevel = getProgressLevel()
        // The bar grows upward in a 54-pixel region at offset (30,16). A progressFloat of 0.5
        // gives 27, so the top 27 pixels stay empty and texture rows 27–53 at u=176 fill the lower
        // half.
        this.blit(field_147003_i + 30, field_147009_r + 16 + (54 - progressLevel), 176, 54 - progressLevel, 8, progressLevel)
    }

    override fun func_146979_b(mouseX: Int, mouseY: Int) {
        ScreenUtils.drawCenteredString(font, title.func_150254_d(), field_146999_f / 2, 4, 4210752)
        // The inventory name is placed 94 pixels above field_147000_g.
        font.func_211126_b(field_213127_e.func_145748_c_().func_150254_d(), 8.0f, field_147000_g - 96 + 2f, 4210752)
    }

    private fun getProgressLevel(): Int {
        // The value is truncated, so any progress below 1/54 draws no bar.
        return (charmingTable.progressFloat * 54).toInt()
    }
}

/**
 * Texture for both the background and the progress bar, bound in func_146976_a before either blit.
 */
private val GUI_TEXTURE = net.minecraft.util.ResourceLocation("rsmc", "textures/gui/charming_table.png")
