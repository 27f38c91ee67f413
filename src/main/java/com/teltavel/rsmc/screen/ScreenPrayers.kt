package com.teltavel.rsmc.screen

import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.prayer.TogglePrayerMessage
import com.teltavel.rsmc.skill.prayer.Prayers
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.gui.widget.button.Button
import net.minecraft.util.text.TranslationTextComponent

/**
 * The prayer list (the B key): one button per prayer; pressing one asks the server to toggle it
 */
class ScreenPrayers : Screen(TranslationTextComponent("gui.prayers")) {

    override fun init() {
        // Five buttons to a row, 50 pixels apart and rows 22 down. For example, prayer i = 3 sits
        // at width / 2 + 25, y 30, and i = 6 at width / 2 - 75, y 52.
        Prayers.forEachIndexed { i, prayer ->
            val x = width / 2 - 125 + (i % 5) * 50
            val y = 30 + (i / 5) * 22
            addButton(Button(x, y, 48, 20, prayer.displayName.func_150254_d()) {
                // Only the prayer's name is sent, and the server does the toggling.
                RSMCPacketHandler.sendToServer(TogglePrayerMessage(prayer.name))
            })
        }
    }

    override fun isPauseScreen() = false
}
