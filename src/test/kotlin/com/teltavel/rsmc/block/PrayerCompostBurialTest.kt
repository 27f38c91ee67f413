/*
 * Checks three blocks that take plant matter or bones. Onion seeds used on a wood compost bin turn
 * the soil under it into compost and use one seed. Bones used on a wood altar give Prayer XP and
 * post one SacrificeItemEvent. Big bones held in the off hand are buried when a soft block from
 * the main hand fills a one-block hole, which posts one BuryBonesEvent. Each event test adds a
 * Consumer listener to the Forge event bus and removes it right after the click, before the
 * asserts run.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.BuryBonesEvent
import com.teltavel.rsmc.event.skill.SacrificeItemEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import host.Game
import java.util.function.Consumer
import net.minecraft.block.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraftforge.common.MinecraftForge
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PrayerCompostBurialTest {
    @AfterEach
    fun stop() = Fixture.stop()

    @Test
    fun `a compost bin turns the ground below into compost for plant matter`() {
        val player = Fixture.start()
        val world = player.field_70170_p
        val pos = BlockPos(0, 64, 0)
        // The soil goes under the bin because the compost is checked one block down, not where the
        // bin stands.
        world.func_175656_a(pos.func_177977_b(), Blocks.field_150346_d.func_176223_P())
        world.func_175656_a(pos, ItemLibrary.kit_wood_common.bin.func_176223_P())

        player.func_184611_a(Hand.MAIN_HAND, ItemStack(ItemLibrary.kit_onion.seed, 2))
        Game.rightClickBlock(player, Hand.MAIN_HAND, pos, Direction.UP)
        assertSame(ItemLibrary.block_compost, world.func_180495_p(pos.func_177977_b()).func_177230_c())
        // One of the two seeds is used: 2 − 1 = 1 left.
        assertEquals(1, player.func_184586_b(Hand.MAIN_HAND).func_190916_E())
    }

    @Test
    fun `bones offered on a prayer altar give Prayer XP, posting SacrificeItemEvent`() {
        val player = Fixture.start()
        val world = player.field_70170_p
        val pos = BlockPos(0, 64, 0)
        world.func_175656_a(pos, ItemLibrary.kit_wood_common.altar.func_176223_P())
        val posted = ArrayList<SacrificeItemEvent>()
        val listener = Consumer<SacrificeItemEvent> { posted += it }
        MinecraftForge.EVENT_BUS.addListener(listener)
        val prayer = player.rsmc.skills.getSkill(Skills.PRAYER)
        val before = prayer.totalExperience

        player.func_184611_a(Hand.MAIN_HAND, ItemStack(ItemLibrary.item_bones_common, 3))
        Game.rightClickBlock(player, Hand.MAIN_HAND, pos, Direction.UP)
        MinecraftForge.EVENT_BUS.unregister(listener)
        assertEquals(1, posted.size)
        // One bone of the three is offered per click: 3 − 1 = 2 stay in hand.
        assertEquals(2, player.func_184586_b(Hand.MAIN_HAND).func_190916_E())
        // The expected gain is 4.5 × 3.5 × 1.1 = 17.325. It is compared within 1e-6 because the
        // product is not exact in floating point.
        assertEquals(4.5 * 3.5 * 1.1, prayer.totalExperience - before, 1e-6)
    }

    @Test
    fun `bones held in the off hand are buried by filling a hole in soft ground, posting BuryBonesEvent`() {
        val player = Fixture.start()
        val world = player.field_70170_p
        val hole = BlockPos(0, 64, 0)
        // A 3×3 floor at y 63 and a ring of eight blocks at y 64 leave a one-block hole at hole,
        // walled on every side.
        for (x in -1..1) for (z in -1..1) {
            world.func_175656_a(hole.func_177982_a(x, -1, z), Blocks.field_150346_d.func_176223_P())
            if (x != 0 || z != 0) world.func_175656_a(hole.func_177982_a(x, 0, z), Blocks.field_150346_d.func_176223_P())
        }
        val posted = ArrayList<BuryBonesEvent>()
        val listener = Consumer<BuryBonesEvent> { posted += it }
        MinecraftForge.EVENT_BUS.addListener(listener)
        val prayer = player.rsmc.skills.getSkill(Skills.PRAYER)
        val before = prayer.totalExperience

        player.func_184611_a(Hand.OFF_HAND, ItemStack(ItemLibrary.item_bones_big, 2))
        player.func_184611_a(Hand.MAIN_HAND, ItemStack(Blocks.field_150346_d))
        // The click is on the top face of the floor block under the hole, so the held block goes
        // into the hole itself.
        Game.rightClickBlock(player, Hand.MAIN_HAND, hole.func_177977_b(), Direction.UP)
        MinecraftForge.EVENT_BUS.unregister(listener)
        assertSame(Blocks.field_150346_d, world.func_180495_p(hole).func_177230_c())
        assertEquals(1, posted.size)
        // Both big bones leave the off hand in this one burial, yet only one event is posted.
        assertTrue(player.func_184586_b(Hand.OFF_HAND).func_190926_b())
        // The two bones give 30 XP in all.
        assertEquals(30.0, prayer.totalExperience - before, 1e-6)
    }
}
