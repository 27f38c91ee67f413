/*
 * Runs the small fishing net end to end. A server player in an ocean biome gets a catch, XP and a
 * catch cooldown, and is refused while that cooldown lasts. The same setup then runs on a client
 * player left in its default biome, which must be refused with a message.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.ClientFixture
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import host.Game
import net.minecraft.block.Blocks
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.biome.Biomes
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ItemFishingBaseTest {
    @Test
    fun `a small net catches sea fish for XP, then waits, and inland says it cannot`() {
        val player = Fixture.start()
        val world = player.field_70170_p
        val fishing = player.rsmc.skills.getSkill(Skills.FISHING)
        fishing.setCurrentLevel(50)
        // the water the player looks at, two blocks ahead at eye height
        world.func_175656_a(BlockPos(player.func_174824_e(1f)).func_177982_a(0, 0, 2), Blocks.field_150355_j.func_176223_P())
        world.setBiome(Biomes.field_76771_b)
        player.func_184611_a(Hand.MAIN_HAND, ItemLibrary.item_fishing_small_net.stack)
        // A lambda rather than a value, so each call reads the inventory again after the latest
        // use.
        val items = { player.field_71071_by.field_70462_a.filter { !it.func_190926_b() }.map { it.func_77973_b() } }

        val xp = fishing.totalExperience
        assertEquals(ActionResultType.SUCCESS, Game.useItem(player, Hand.MAIN_HAND))
        // Taking the net away leaves only what the use added, and every caught item must be raw
        // shrimp or raw anchovies.
        val caught = items() - ItemLibrary.item_fishing_small_net
        assertTrue(caught.isNotEmpty() && caught.all { it == ItemLibrary.kit_shrimp.raw || it == ItemLibrary.kit_anchovies.raw })
        assertTrue(fishing.totalExperience > xp)
        // The cooldown is stored as a future world time, so a stamp later than now means the next
        // use is still blocked, as the FAIL just below shows.
        assertTrue(player.getCooldown("lastFishCatch") > world.func_82737_E())
        assertEquals(ActionResultType.FAIL, Game.useItem(player, Hand.MAIN_HAND))

        // inland (the client's world is plains) the player is told there is nothing to catch here
        val client = ClientFixture.start()
        client.field_70170_p.func_175656_a(BlockPos(client.func_174824_e(1f)).func_177982_a(0, 0, 2), Blocks.field_150355_j.func_176223_P())
        client.func_184611_a(Hand.MAIN_HAND, ItemLibrary.item_fishing_small_net.stack)
        assertEquals(ActionResultType.FAIL, Game.useItem(client, Hand.MAIN_HAND))
        // Exactly one message is expected, compared as its raw key, so any extra chat from the
        // failed use breaks the test.
        assertEquals(listOf("info.fishing.cant_use_here"), client.receivedMessages.map { it.string })
    }
}
