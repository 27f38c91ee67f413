/*
 * Checks mining on ore rocks. A copper rock broken with a bronze pickaxe gives one ore and Mining
 * XP, and its state switches to DEPLETED. A second break of the depleted rock gives neither ore
 * nor XP. After as many ticks as the copper timer in the config, the rock is no longer depleted. A
 * second test sets Mining to 15 by command and shows that an empty hand, a hatchet and a sword
 * each fail to break iron ore and give no XP.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import host.Game
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BlockOreTest {

    @Test
    fun miningGivesOreAndXpAndTheRockComesBackAfterItsTimer() {
        val player = Fixture.start()
        val world = player.field_70170_p
        val inv = PlayerInventoryManager(player)
        val kit = ItemLibrary.kit_ore_copper
        val mining = player.rsmc.skills.getSkill(Skills.MINING)
        val pos = BlockPos(0, 65, 0)
        world.func_175656_a(pos, kit.block.func_176223_P())
        player.func_184611_a(Hand.MAIN_HAND, ItemLibrary.kit_bronze.pickaxe.stack(1))

        assertTrue(Game.breakBlock(player, pos))
        assertEquals(1, inv.getCount(kit.item.stack(1)))
        // The XP after the first ore is kept so the test can show that the second break adds
        // exactly nothing.
        val xp = mining.totalExperience
        assertTrue(xp > 0)
        assertTrue(world.func_180495_p(pos).func_177229_b(BlockOre.DEPLETED))

        // The depleted rock gives nothing more
        Game.breakBlock(player, pos)
        assertEquals(1, inv.getCount(kit.item.stack(1)))
        assertEquals(xp, mining.totalExperience)

        // The tick count is read from the config on each run, so a changed copper timer still
        // matches this wait.
        repeat(RSMCConfig.Ores.copper.timer.get()) { Game.tick(world) }
        assertFalse(world.func_180495_p(pos).func_177229_b(BlockOre.DEPLETED))
    }

    @Test
    fun `bare hand, hatchet and sword are refused on iron ore at Mining 15`() {
        val player = Fixture.start()
        Fixture.command("/rsmclevel Player mining 15")
        val kit = ItemLibrary.kit_ore_iron
        val mining = player.rsmc.skills.getSkill(Skills.MINING)
        val xp = mining.totalExperience
        val pos = BlockPos(0, 65, 0)
        player.field_70170_p.func_175656_a(pos, kit.block.func_176223_P())

        // The same iron rock serves all three tries, which holds only because each try must leave
        // it unbroken.
        for (held in listOf(ItemStack.field_190927_a, ItemLibrary.kit_bronze.hatchet.stack(1), ItemLibrary.kit_bronze.sword.stack(1))) {
            player.func_184611_a(Hand.MAIN_HAND, held)
            assertFalse(Game.breakBlock(player, pos))
        }
        assertEquals(xp, mining.totalExperience)
    }
}
