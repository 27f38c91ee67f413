/*
 * Tests the slayer gem flow across client and server. A plugin defines two tasks, the gem opens
 * ScreenSlayer, and clicks at fixed heights choose or cancel a task. Values are captured while the
 * steps run and all asserted at the end. TestPlugins.stop runs after each test and clears the
 * client's session and the plugin folder.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.ClientFixture
import com.teltavel.rsmc.ClientFixture.field
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.TestPlugins
import com.teltavel.rsmc.screen.ScreenSlayer
import host.Game
import net.minecraft.client.Minecraft
import net.minecraft.item.ItemStack
import net.minecraft.util.DamageSource
import net.minecraft.util.Hand
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SlayerTest {
    @AfterEach
    fun stop() = TestPlugins.stop()

    @Test
    fun `the slayer gem's screen offers tasks of its tier, kills count down a chosen task for points, Cancel is offered for its points, and a taken task is offered no more`() {
        TestPlugins.clear()
        TestPlugins.write("slayer", "slayer.json" to """{
            "slayerMonsters": [{"entity": "rsmc:entity_abyssal_demon", "requirements": [{"skill": "slayer", "level": 0}]}],
            "slayerTasks": [
                {"id": "demons", "displayName": "Abyssal demons", "killCount": 0.1, "rating": 0, "itemIcon": {"id": "minecraft:feather"},
                 "validEntities": ["rsmc:entity_abyssal_demon"]},
                {"id": "too_hard", "displayName": "Top tier", "rating": 500, "itemIcon": {"id": "minecraft:feather"},
                 "validEntities": ["rsmc:entity_abyssal_demon"]}]}""")
        val client = ClientFixture.start()
        val player = Fixture.player
        val slayer = player.rsmc.slayer
        val world = player.field_70170_p
        for (it in listOf(client, player)) it.func_184611_a(Hand.MAIN_HAND, ItemStack(ItemLibrary.kit_opal.slayer_gem))
        // The gem used on the client opens its screen, on the server it offers the tasks; the screen shows them when drawn
        fun useGem(): ScreenSlayer {
            Game.useItem(client, Hand.MAIN_HAND)
            Game.useItem(player, Hand.MAIN_HAND)
            return (Minecraft.func_71410_x().field_71462_r as ScreenSlayer).also { it.render(0, 0, 0f) }
        }
        // These are the screen heights of the first task button and the Cancel button; every click
        // uses the horizontal middle of the screen.
        val firstTask = 35.0
        val cancel = 125.0

        var screen = useGem()
        // There are three offers for the opal tier, and only the first is filled: too_hard, with a
        // rating of 500, is left out.
        val offered = slayer.getAvailableTasks("opal").toList()
        val labels = (screen.field("buttons") as List<*>).map { it!!.field("message") }
        screen.mouseClicked(screen.width / 2.0, firstTask, 0)
        val assignment = slayer.currentAssignment!!
        // Once per count, a demon is created, added to the world and killed with damage from the
        // player. That is expected to end the assignment and award 3 points.
        repeat(assignment.count) {
            EntityLibrary.entity_abyssal_demon.create(world)!!.also { world.func_217376_c(it) }.func_70645_a(DamageSource.func_76365_a(player))
        }
        val finished = slayer.currentAssignment
        val points = slayer.slayerPoints

        // a second task; Cancel costs 30 points and is not offered for 3
        screen = useGem()
        screen.mouseClicked(screen.width / 2.0, firstTask, 0)
        val second = slayer.currentAssignment
        screen.render(0, 0, 0f)
        // With only 3 points, the Cancel click returns false and the task stays. Both the server
        // and the client slayer data are then set to 30, the cost, so the screen and the server
        // agree before the second try.
        val cancelled = screen.mouseClicked(screen.width / 2.0, cancel, 0)
        val kept = slayer.currentAssignment
        slayer.slayerPoints = 30
        client.rsmc.slayer.slayerPoints = 30
        screen.render(0, 0, 0f)
        screen.mouseClicked(screen.width / 2.0, cancel, 0)
        screen.render(0, 0, 0f)
        // After the cancel, the first button's label is empty: demons, already taken, is not
        // offered again.
        val offeredAfterCancel = (screen.field("buttons") as List<*>).first()!!.field("message")

        assertEquals(listOf("demons", null, null), offered)
        assertEquals(listOf("Abyssal demons", "", "", "gui.slayer.cancel"), labels)
        assertEquals("demons", assignment.taskId)
        assertTrue(assignment.count in 1..4)
        assertNull(finished)
        assertEquals(3, points)
        assertEquals("demons", second?.taskId)
        assertFalse(cancelled)
        assertEquals(second, kept)
        assertNull(slayer.currentAssignment)
        assertEquals(0, slayer.slayerPoints)
        assertEquals("", offeredAfterCancel)
    }
}
