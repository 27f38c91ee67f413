/*
 * Exercises the skills screen and the guide screen on the client fixture by sending mouse clicks
 * at computed pixel positions. A click on a skill's cell tracks the skill (right button), opens
 * its leaderboard (left button with Screen.shiftHeld) or opens its guide (left button alone). The
 * test reads private fields through ClientFixture.field to check list contents. shiftHeld is reset
 * after each test, so a failing test cannot leave SHIFT held for the next one.
 */
package com.teltavel.rsmc.screen.skills

import com.teltavel.rsmc.ClientFixture
import com.teltavel.rsmc.ClientFixture.field
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.PlayerKey
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.getAllPlayerData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.screen.RSMCGuiScrollingList
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.skills.leaderboard.LeaderboardElement
import com.teltavel.rsmc.screen.skills.leaderboard.ScreenLeaderboard
import com.teltavel.rsmc.screen.tooltip.TooltipItem
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import java.util.UUID
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.Screen
import net.minecraft.util.text.TranslationTextComponent
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ScreenSkillsTest {
    private val minecraft = Minecraft.func_71410_x()

    @AfterEach
    fun stop() {
        Screen.shiftHeld = false
        Fixture.stop()
    }

    /** Clicks the middle of the skill's cell: 3 columns of 36 x 18 pixels in the 122 x 195 window. */
    private fun click(screen: Screen, skill: SkillBase, button: Int) {
        val (x, y) = skill.coordinates
        // The window is centred, so its left edge is (width - 122) / 2; 8 is the grid's inset, and
        // 17 and 8 put the click near the middle of a 36 x 18 cell. For a 400 x 300 screen and
        // coordinates (1, 2): x = 139 + 8 + 36 + 17 = 200, and y = 52 + 18 + 36 + 8 = 114, where
        // 105 / 2 rounds down to 52 before the double is added.
        screen.mouseClicked((screen.width - 122) / 2 + 8 + x * 36 + 17.0, (screen.height - 195) / 2 + 18 + y * 18 + 8.0, button)
    }

    @Test
    fun `right-click tracks a skill, shift-click shows its leaderboard, click opens its guide`() {
        val client = ClientFixture.start()
        val server = Fixture.player
        val skills = ScreenSkills(client)
        minecraft.func_147108_a(skills)

        click(skills, Skills.MINING, 1)
        assertEquals(listOf(Skills.MINING), client.rsmc.skills.trackedSkills.map { it.skillBase })
        // Both the client and the server copies list Mining, so the right-click's tracking reached
        // the server side.
        assertEquals(listOf(Skills.MINING), server.rsmc.skills.trackedSkills.map { it.skillBase })

        server.rsmc.skills[Skills.MINING].addXP(100_000_000.0, server, false) // above every other test's player
        // a stored player whom the server's profile cache doesn't know, and the look-up can't name
        val stranger = UUID.randomUUID()
        getAllPlayerData(false)!![PlayerKey(stranger)] = RSMCData()
        Screen.shiftHeld = true
        click(skills, Skills.MINING, 0)
        val leaderboard = minecraft.field_71462_r as ScreenLeaderboard
        assertEquals("gui.leaderboard.skill", (leaderboard.getTitle() as TranslationTextComponent).key)
        @Suppress("UNCHECKED_CAST")
        val rows = leaderboard.field("leaderboardList")!!.field("elements") as List<LeaderboardElement>
        assertEquals(server.func_110124_au() to server.rsmc.skills[Skills.MINING].currentLevel, rows[0].uuid to rows[0].level)
        // Rows must already be in descending experience order, and the server player's huge Mining
        // XP puts it in row 0.
        assertEquals(rows.sortedByDescending { it.exp }, rows)
        assertEquals(stranger.toString(), rows.single { it.uuid == stranger }.displayName)
        leaderboard.onClose()
        // Closing the leaderboard returns to the same ScreenSkills instance, not a new one.
        assertSame(skills, minecraft.field_71462_r)

        Screen.shiftHeld = false
        click(skills, Skills.MINING, 0)
        assertSame(Skills.MINING, (minecraft.field_71462_r as ScreenSkillGuide).skill.skillBase)
    }

    @Test
    fun `the guide screen lists a skill's categories and the guides of the chosen one, with their tooltips`() {
        val client = ClientFixture.start()
        val skill = Skills.first { it.skillGuide.categories.size >= 2 }
        minecraft.func_147108_a(ScreenSkills(client))
        click(minecraft.field_71462_r, skill, 0)
        val guide = minecraft.field_71462_r as ScreenSkillGuide
        val categories = guide.field("categoryList") as RSMCGuiScrollingList
        val guides = guide.field("guideList") as RSMCGuiScrollingList
        val book = skill.skillGuide
        assertEquals(book.categories.size, categories.getSize())
        assertEquals(book.getGuides(book.categories[0]).size, guides.getSize())

        // the second category row (18 pixels high, from 12 below the 256 x 240 window's top) chooses it
        val x = (guide.width - 256) / 2 + 20
        // Row 0 spans 12 to 30 pixels below the window top, so 12 + 18 + 5 lands 5 pixels into the
        // second row. For a screen 240 pixels high that is y = 35.
        val y = (guide.height - 240) / 2 + 12 + 18 + 5
        // The screen is rendered at the click position before the click is sent. The guides list
        // is then read again, expecting the second category's guides in ascending level order.
        guide.render(x, y, 0f)
        guide.mouseClicked(x.toDouble(), y.toDouble(), 0)
        val rows = book.getGuides(book.categories[1])
        assertEquals(rows.size, guides.getSize())
        assertEquals(rows.map { it.level }.sorted(), rows.map { it.level })

        // SHIFT over a row shows its tooltip: the guide's description first
        Screen.shiftHeld = true
        guide.render((guide.width - 256) / 2 + 100, (guide.height - 240) / 2 + 12 + 5, 0f)
        @Suppress("UNCHECKED_CAST")
        val tooltip = rows[0].tooltip.field("items") as List<TooltipItem>
        assertTrue(tooltip[0] is TooltipTextComponent)
    }
}
