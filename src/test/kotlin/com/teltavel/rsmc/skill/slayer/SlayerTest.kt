package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.ClientFixture
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.slayer.AcceptSlayerTaskMessage
import com.teltavel.rsmc.packets.slayer.CancelSlayerTaskMessage
import com.teltavel.rsmc.plugins.TestPlugins
import host.Game
import net.minecraft.item.ItemStack
import net.minecraft.util.DamageSource
import net.minecraft.util.Hand
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SlayerTest {
    @AfterEach
    fun stop() = TestPlugins.stop()

    @Test
    fun `the slayer gem offers tasks of its tier, kills count down an accepted task for points, and a task can be cancelled`() {
        TestPlugins.clear()
        TestPlugins.write("slayer", "slayer.json" to """{
            "slayerMonsters": [{"entity": "rsmc:entity_abyssal_demon", "requirements": [{"skill": "slayer", "level": 0}]}],
            "slayerTasks": [
                {"id": "demons", "displayName": "Abyssal demons", "killCount": 0.1, "rating": 0, "itemIcon": {"id": "minecraft:feather"},
                 "validEntities": ["rsmc:entity_abyssal_demon"]},
                {"id": "too_hard", "displayName": "Top tier", "rating": 500, "itemIcon": {"id": "minecraft:feather"},
                 "validEntities": ["rsmc:entity_abyssal_demon"]}]}""")
        // The player's game sends the choices from its slayer screen
        ClientFixture.start()
        val player = Fixture.player
        val slayer = player.rsmc.slayer
        val world = player.field_70170_p
        player.func_184611_a(Hand.MAIN_HAND, ItemStack(ItemLibrary.kit_opal.slayer_gem))

        Game.useItem(player, Hand.MAIN_HAND)
        val offered = slayer.getAvailableTasks("opal").toList()
        RSMCPacketHandler.sendToServer(AcceptSlayerTaskMessage("opal", 0))
        val assignment = slayer.currentAssignment!!
        repeat(assignment.count) {
            EntityLibrary.entity_abyssal_demon.create(world)!!.also { world.func_217376_c(it) }.func_70645_a(DamageSource.func_76365_a(player))
        }
        val finished = slayer.currentAssignment
        val points = slayer.slayerPoints

        Game.useItem(player, Hand.MAIN_HAND)
        RSMCPacketHandler.sendToServer(AcceptSlayerTaskMessage("opal", 0))
        val second = slayer.currentAssignment
        slayer.slayerPoints = 30
        RSMCPacketHandler.sendToServer(CancelSlayerTaskMessage)

        assertEquals(listOf("demons", null, null), offered)
        assertEquals("demons", assignment.taskId)
        assertTrue(assignment.count in 1..4)
        assertNull(finished)
        assertEquals(3, points)
        assertEquals("demons", second?.taskId)
        assertNull(slayer.currentAssignment)
        assertEquals(0, slayer.slayerPoints)
    }
}
