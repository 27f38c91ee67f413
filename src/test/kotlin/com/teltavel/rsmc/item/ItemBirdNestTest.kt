/*
 * Checks that using a seed nest from the main hand leaves exactly two items: an empty nest and one
 * seed, which may come from any crop, herb, berry, fruit or wood kit.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.SeedProvider
import host.Game
import net.minecraft.util.Hand
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ItemBirdNestTest {
    @Test
    fun `opening a nest gives a seed of the kits and leaves an empty nest`() {
        val player = Fixture.start()
        player.func_184611_a(Hand.MAIN_HAND, ItemLibrary.item_seed_nest.stack)

        Game.useItem(player, Hand.MAIN_HAND)

        val items = player.field_71071_by.field_70462_a.filter { !it.func_190926_b() }.map { it.func_77973_b() }
        // Every kit in these five groups is cast to SeedProvider, so a kit there without a seed
        // fails the test with a cast error rather than an assertion.
        val seeds = with(ItemLibrary) { listOf(cropKits, herbKits, berryKits, fruitKits, woodKits) }
            .flatten().map { (it as SeedProvider).seed }
        assertEquals(2, items.size)
        assertTrue(ItemLibrary.item_empty_nest in items)
        assertTrue(items.any { it in seeds })
    }
}
