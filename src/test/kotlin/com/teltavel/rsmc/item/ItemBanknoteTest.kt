/*
 * Builds a banknote by hand in NBT, holding bronze bars with Count 5, and uses it once. The held
 * note must then hold 2, and a new note of 3 bars must appear elsewhere in the inventory.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.library.item.ItemLibrary
import host.Game
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ItemBanknoteTest {
    @Test
    fun `right-click splits a note of 5 bars into notes of 2 and 3`() {
        val player = Fixture.start()
        val note = ItemStack(ItemLibrary.item_banknote)
        note.func_196082_o().func_218657_a("Item", ItemStack(ItemLibrary.kit_bronze.bar).serializeNBT())
        note.func_196082_o().func_74768_a("Count", 5)
        player.func_184611_a(Hand.MAIN_HAND, note)

        Game.useItem(player, Hand.MAIN_HAND)

        assertEquals(2, ItemBanknote.getHeldCount(player.func_184586_b(Hand.MAIN_HAND)))
        // Compared by identity with !==, so the held stack itself is skipped even if another stack
        // equals it.
        val copy = player.field_71071_by.field_70462_a.first { it !== player.func_184586_b(Hand.MAIN_HAND) && it.func_77973_b() == ItemLibrary.item_banknote }
        assertEquals(3, ItemBanknote.getHeldCount(copy))
        // The split-off note holds the same item, bronze bars.
        assertEquals(ItemLibrary.kit_bronze.bar, ItemBanknote.getHeldItem(copy).func_77973_b())
    }
}
