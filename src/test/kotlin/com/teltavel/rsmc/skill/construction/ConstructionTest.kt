/*
 * Tests placing Construction blocks from the main hand, with nails in the off hand, through
 * Game.rightClickBlock on the UP face of a block set at ground. A ConstructionEvent listener
 * collects every posted event, so the test can count them across a refused placement and an
 * accepted one.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.ConstructionEvent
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

class ConstructionTest {
    @AfterEach
    fun stop() = Fixture.stop()

    @Test
    fun `placing a construction block checks the level, uses nails and gives XP, posting ConstructionEvent`() {
        val player = Fixture.start()
        val world = player.field_70170_p
        // ground is set explicitly, so the test does not rely on the world's own terrain there;
        // pos is where a placed block is expected to appear.
        val ground = BlockPos(0, 63, 0)
        val pos = ground.func_177984_a()
        world.func_175656_a(ground, Blocks.field_150346_d.func_176223_P())
        val construction = player.rsmc.skills.getSkill(Skills.CONSTRUCTION)
        val nails = ItemLibrary.kit_bronze.nails
        val posted = ArrayList<ConstructionEvent>()
        // The listener is added before the refused attempt and removed after the accepted one, so
        // the size check of 1 also shows that a refused placement posts no event.
        val listener = Consumer<ConstructionEvent> { posted += it }
        MinecraftForge.EVENT_BUS.addListener(listener)

        // Magic planks need Construction 75: refused at level 1, nothing used
        player.func_184611_a(Hand.OFF_HAND, ItemStack(nails, 20))
        player.func_184611_a(Hand.MAIN_HAND, ItemStack(ItemLibrary.kit_wood_magic.planks))
        Game.rightClickBlock(player, Hand.MAIN_HAND, ground, Direction.UP)
        assertSame(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c())
        // All 20 nails remain, so the refused placement took none.
        assertEquals(20, player.func_184592_cb().func_190916_E())

        val data = ItemLibrary.kit_wood_common.planks.construction!!
        val before = construction.totalExperience
        player.func_184611_a(Hand.MAIN_HAND, ItemStack(ItemLibrary.kit_wood_common.planks))
        Game.rightClickBlock(player, Hand.MAIN_HAND, ground, Direction.UP)
        MinecraftForge.EVENT_BUS.unregister(listener)
        assertSame(ItemLibrary.kit_wood_common.planks, world.func_180495_p(pos).func_177230_c())
        assertEquals(1, posted.size)
        // The nail count falls by the planks' nailValueRequired, which is read from the block's
        // construction data, not fixed here.
        assertEquals(20 - data.nailValueRequired, player.func_184592_cb().func_190916_E())
        assertTrue(construction.totalExperience > before)
    }
}
