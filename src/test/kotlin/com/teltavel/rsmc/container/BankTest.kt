/*
 * Walks one player through the bank container from start to finish. A deposit block placed beside
 * the player is right-clicked to open ContainerBank. Slot clicks then deposit everything, turn
 * pages, withdraw as items and as a banknote, and try to deposit into a full bank. Finally the
 * fixture is stopped to check that the bank was saved with the player's data. The steps share one
 * bank and inventory, and each expected amount follows from the steps before it.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.ClientFixture
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.container.inventory.getWrapped
import com.teltavel.rsmc.data.PlayerKey
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import host.Game
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BankTest {
    // ContainerBank: 0-53 the page, 54-89 the inventory, then prev, next, deposit all, mode
    private val next = 91
    private val deposit = 92
    private val mode = 93

    @Test
    fun `deposit, flip pages, withdraw items and notes, saved with the player`() {
        ClientFixture.start()
        val player = Fixture.player
        val inventory = player.field_71071_by
        val pos = BlockPos(player.field_70165_t + 1, player.field_70163_u, player.field_70161_v)
        player.field_70170_p.func_175656_a(pos, ItemLibrary.block_bank_deposit.func_176223_P())
        // The 64 and 6 feathers end up merged in one bank slot of 70, more than a vanilla stack
        // holds. That is why counts are read through getWrapped.
        inventory.func_70441_a(ItemStack(Items.FEATHER, 64))
        inventory.func_70441_a(ItemStack(Items.FEATHER, 6))
        inventory.func_70441_a(ItemLibrary.item_bowstring stack 2)

        Game.rightClickBlock(player, Hand.MAIN_HAND, pos, Direction.UP)
        val bank = (player.field_71070_bA as ContainerBank).bank
        assertTrue(ClientFixture.window() is ContainerBank)
        Game.clickSlot(player, deposit, 0, ClickType.PICKUP)
        assertEquals(70, bank.func_70301_a(0).getWrapped().count)
        assertEquals(2, bank.func_70301_a(1).getWrapped().count)
        assertTrue(inventory.field_70462_a.all { it.func_190926_b() })

        Game.clickSlot(player, next, 0, ClickType.PICKUP)
        assertEquals(1, bank.currentPageIndex)
        // The prev button takes the bank back to the first page, where the feathers and bowstrings
        // are.
        Game.clickSlot(player, next - 1, 0, ClickType.PICKUP)

        // as items: a full stack at most; the cursor's stack goes back in
        Game.clickSlot(player, 0, 0, ClickType.PICKUP)
        // Worked figures: the slot holds 70, a click takes a full stack of 64 onto the cursor, and
        // 6 stay behind. Clicking again puts the 64 back, making 70 again.
        assertEquals(64, inventory.func_70445_o().func_190916_E())
        assertEquals(6, bank.func_70301_a(0).getWrapped().count)
        Game.clickSlot(player, 0, 0, ClickType.PICKUP)
        assertEquals(70, bank.func_70301_a(0).getWrapped().count)

        // as a note: the whole slot
        Game.clickSlot(player, mode, 0, ClickType.PICKUP)
        // With the mode switched, the same click takes all 70 as one banknote and empties the
        // slot.
        Game.clickSlot(player, 0, 0, ClickType.PICKUP)
        val note = inventory.func_70445_o()
        assertEquals(ItemLibrary.item_banknote, note.func_77973_b())
        assertEquals(70, ItemBanknote.getHeldCount(note))
        assertTrue(bank.func_70301_a(0).func_190926_b())

        // a full bank takes nothing more: the deposit stays in the inventory
        for (i in 0 until bank.func_70302_i_()) {
            // Only empty slots are filled, so the bowstrings in slot 1 remain for the save check.
            // Each bucket gets a different "n" tag, so the buckets cannot merge into one another.
            if (bank.func_70301_a(i).func_190926_b()) bank.func_70299_a(i, ItemStack(Items.BUCKET).also { it.func_196082_o().func_74768_a("n", i) })
        }
        inventory.func_70441_a(ItemStack(Items.COBBLESTONE, 3))
        Game.clickSlot(player, deposit, 0, ClickType.PICKUP)
        // With no free bank slot, the 3 cobblestone stay in inventory slot 0.
        assertEquals(3, inventory.func_70301_a(0).func_190916_E())

        // saved with the player when the world saves
        Fixture.stop()
        // The saved bank is read back by the player's UUID through PlayerKey.loadData, not taken
        // from the live bank object.
        val saved = PlayerKey(player.func_110124_au()).loadData().bank
        assertEquals(ItemLibrary.item_bowstring, saved.func_70301_a(1).func_77973_b())
        assertEquals(2, saved.func_70301_a(1).getWrapped().count)
    }
}
