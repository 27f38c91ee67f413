/*
 * Drives /rsmctrim against a stack held in the main hand. A hex colour sets the trim, with or
 * without a leading #. A word that is not a colour returns 0 and leaves the trim as it was.
 * "remove" clears the trim to null.
 */
package com.teltavel.rsmc.command

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.item.getTrimColor
import host.Game
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.Hand
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class CommandTrimItemTest {
    @Test
    fun setsClearsAndRefusesTheHeldItemsTrim() {
        val player = Fixture.start()
        val stack = ItemStack(Items.field_151008_G)
        player.setHeldItem(Hand.MAIN_HAND, stack)

        assertEquals(1, Game.command(player, "/rsmctrim #ff8000"))
        // "#ff8000" comes back as 0xFFFF8000, so the colour is stored with a full FF alpha byte
        // added in front.
        assertEquals(0xFFFF8000.toInt(), stack.getTrimColor())

        assertEquals(1, Game.command(player, "/rsmctrim 00ff00"))
        assertEquals(0xFF00FF00.toInt(), stack.getTrimColor())

        // not a colour: refused, the trim stays
        assertEquals(0, Game.command(player, "/rsmctrim purple"))
        assertEquals(0xFF00FF00.toInt(), stack.getTrimColor())

        assertEquals(1, Game.command(player, "/rsmctrim remove"))
        assertNull(stack.getTrimColor())
    }
}
