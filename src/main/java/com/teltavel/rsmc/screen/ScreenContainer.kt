package com.teltavel.rsmc.screen

import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.util.text.ITextComponent

/** A window's plain screen: its slots over a plain background, and its title. */
class ScreenContainer<T : Container>(private val window: T, playerInventory: PlayerInventory, title: ITextComponent) : ContainerScreen<T>(window, playerInventory, title) {
    init {
        // every slot inside the screen, with the game's 8-pixel border: a click outside the screen throws the held stack
        field_146999_f = maxOf(field_146999_f, window.field_75151_b.maxOfOrNull { it.field_75223_e + 24 } ?: 0)
        // Height works the same way: a 16-pixel slot plus 8 pixels each side. For example, a slot
        // at y 100 makes the screen at least 124 high.
        field_147000_g = maxOf(field_147000_g, window.field_75151_b.maxOfOrNull { it.field_75221_f + 24 } ?: 0)
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        // The background is drawn first, so everything after it draws on top.
        renderBackground()
        super.render(mouseX, mouseY, partialTicks)
        this.func_191948_b(mouseX, mouseY)
    }

    override fun func_146976_a(partialTicks: Float, mouseX: Int, mouseY: Int) {
        // One flat opaque panel the size of the screen, offset by its left and top.
        fill(field_147003_i, field_147009_r, field_147003_i + field_146999_f, field_147009_r + field_147000_g, 0xFFC6C6C6.toInt())
        for (slot in window.field_75151_b) {
            val x = field_147003_i + slot.field_75223_e
            val y = field_147009_r + slot.field_75221_f
            // An 18-pixel frame, one pixel around each 16-pixel slot, drawn over the panel.
            fill(x - 1, y - 1, x + 17, y + 17, 0xFF8B8B8B.toInt())
        }
    }

    override fun func_146979_b(mouseX: Int, mouseY: Int) {
        // The title is placed 8 right and 6 down from the screen's corner.
        font.func_211126_b(title.func_150254_d(), 8.0f, 6.0f, 4210752)
    }
}
