/*
 * Checks the charming table from opening to finished item. Right-clicking the table opens a
 * ContainerCharmingTable. The test puts a ring in slot 0 and the charm's icon stack in slot 1,
 * then clicks the charm's button. The charm takes 200 ticks: after 199 no charmed item exists, and
 * on the 200th the charmed ring reaches the player's inventory. At that point both input slots are
 * empty and progress is back at 0.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.container.ContainerCharmingTable
import com.teltavel.rsmc.item.getCharm
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charm.Charms
import host.Game
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.ItemStack
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CharmingTableTest {
    @AfterEach
    fun stop() = Fixture.stop()

    @Test
    fun `a charm chosen at the table progresses over ticks and yields the charmed jewellery`() {
        val player = Fixture.start()
        val world = player.field_70170_p
        val pos = BlockPos(0, 64, 0)
        world.func_175656_a(pos, ItemLibrary.block_charming_table.func_176223_P())

        Game.rightClickBlock(player, Hand.MAIN_HAND, pos, Direction.UP)
        // The cast holds only because the right-click above opened this table's menu.
        val container = player.field_71070_bA as ContainerCharmingTable
        val charm = Charms.charm_homeport
        container.func_75139_a(0).func_75215_d(ItemStack(ItemLibrary.item_ring))
        container.func_75139_a(1).func_75215_d(charm.itemIcon.func_77946_l())
        // Charm buttons are clicked as slot numbers from 4 upward, in the order of
        // Charms.toList(). Reordering that list therefore moves this charm's button.
        Game.clickSlot(player, 4 + Charms.toList().indexOf(charm), 0, ClickType.PICKUP)
        assertSame(charm, container.currentCharm.func_75211_c().getCharm())

        repeat(199) { Game.tick(world) }
        assertTrue(player.field_71071_by.field_70462_a.none { it.getCharm() === charm })
        Game.tick(world)
        // single also proves that exactly one charmed item was made.
        val made = player.field_71071_by.field_70462_a.single { it.getCharm() === charm }
        assertSame(ItemLibrary.item_ring, made.func_77973_b())
        assertTrue(container.func_75139_a(0).func_75211_c().func_190926_b())
        assertTrue(container.func_75139_a(1).func_75211_c().func_190926_b())
        assertEquals(0f, container.progressFloat)
    }
}
