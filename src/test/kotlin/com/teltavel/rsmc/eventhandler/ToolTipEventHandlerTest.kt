/*
 * Renders the rune gauntlets' tooltip for the ClientFixture player before and after raising
 * Defence, and checks the requirement line's colour and the equipment stat lines the mod adds.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.ClientFixture
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.util.ITooltipFlag
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ToolTipEventHandlerTest {
    @AfterEach
    fun stop() = Fixture.stop()

    @Test
    fun `an item's tooltip has its requirement lines, red below the level and green at it, then its equipment stats`() {
        val client = ClientFixture.start()
        val stack = ItemLibrary.kit_rune.gauntlets stack 1
        // Lines are compared as plain strings, so colour shows up as a § formatting prefix.
        fun lines() = stack.func_82840_a(client, ITooltipFlag.TooltipFlags.NORMAL).map { it.string }

        val low = lines()
        val requirement = low.single { "tooltip.skill.requirement" in it }
        // §c is Minecraft's red formatting code; §a, checked below, is green.
        assertTrue(requirement.startsWith("§c"), requirement)
        assertTrue(low.any { it.matches(Regex("equipment\\..*: [+-]\\d+")) }, low.toString())

        // Raising Defence to 99 lets the requirement be met.
        client.rsmc.skills[Skills.DEFENCE].setCurrentLevel(99)
        val high = lines()
        assertEquals("§a", high.single { "tooltip.skill.requirement" in it }.take(2))
        // Meeting the level only recolours the line. The number of lines stays the same.
        assertEquals(low.size, high.size)
    }
}
