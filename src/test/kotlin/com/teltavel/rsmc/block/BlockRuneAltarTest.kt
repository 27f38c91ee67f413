/*
 * Checks the air rune altar. Essence used on it becomes runes, and an uncharged orb used on it
 * becomes an air orb. airAltarBeside puts the altar one block along x from the player so
 * right-clicks reach it, and count tallies an item over the player's inventory. The first test
 * catches RuneCraftEvent through a listener on the Forge event bus, and a finally block removes it
 * so a failed assert cannot leave it registered. Fixture.stop runs after each test.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.RuneCraftEvent
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import host.Game
import java.util.function.Consumer
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.Item
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraftforge.common.MinecraftForge
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BlockRuneAltarTest {
    @AfterEach
    fun stop() = Fixture.stop()

    private fun airAltarBeside(player: ServerPlayerEntity): BlockPos {
        // The player's coordinates are doubles, and this BlockPos constructor rounds them down to
        // whole block coordinates.
        val altar = BlockPos(player.field_70165_t + 1, player.field_70163_u, player.field_70161_v)
        player.field_70170_p.func_175656_a(altar, ItemLibrary.kit_air.altar.func_176223_P())
        return altar
    }

    /**
     * The one-item stack only names the item. The count covers the whole inventory, not just the
     * held stack, as the rune counts below rely on.
     */
    private fun ServerPlayerEntity.count(item: Item) = PlayerInventoryManager(this).getCount(item stack 1)

    @Test
    fun `essence used on an altar becomes runes, more per essence at higher levels, with XP and a RuneCraftEvent`() {
        val player = Fixture.start()
        val altar = airAltarBeside(player)
        val runecrafting = player.rsmc.skills.getSkill(Skills.RUNECRAFTING)
        val events = ArrayList<RuneCraftEvent>()
        val listener = Consumer<RuneCraftEvent> { events += it }
        MinecraftForge.EVENT_BUS.addListener(listener)
        try {
            player.func_184611_a(Hand.MAIN_HAND, ItemLibrary.item_rune_essence stack 20)
            runecrafting.setCurrentLevel(11) // 2 air runes per essence, 4 essence at a time
            val xp = runecrafting.totalExperience
            Game.rightClickBlock(player, Hand.MAIN_HAND, altar, Direction.UP)
            // Four essence at 2 runes each: 20 − 4 = 16 essence left and 4 × 2 = 8 air runes.
            assertEquals(16, player.count(ItemLibrary.item_rune_essence))
            assertEquals(8, player.count(ItemLibrary.kit_air.rune))
            assertTrue(runecrafting.totalExperience > xp)

            repeat(80) { Game.tick(player.field_70170_p) } // the crafting cooldown
            runecrafting.setCurrentLevel(22) // 3 per essence, 8 at a time
            Game.rightClickBlock(player, Hand.MAIN_HAND, altar, Direction.UP)
            assertEquals(8, player.count(ItemLibrary.item_rune_essence))
            // Eight essence at 3 runes each add 24 to the earlier 8, and 16 − 8 = 8 essence
            // remain.
            assertEquals(8 + 24, player.count(ItemLibrary.kit_air.rune))
            // One event comes from each craft, and the level change between the crafts posts none.
            assertEquals(2, events.size)
        } finally {
            MinecraftForge.EVENT_BUS.unregister(listener)
        }
    }

    @Test
    fun `charging an orb takes the orb, 32 runes and 4 cosmic runes, and needs all of them`() {
        val player = Fixture.start()
        val altar = airAltarBeside(player)
        val inventory = PlayerInventoryManager(player)
        player.func_184611_a(Hand.MAIN_HAND, ItemLibrary.item_orb_uncharged stack 1)
        inventory.addItem(ItemLibrary.kit_air.rune stack 40)
        inventory.addItem(ItemLibrary.kit_cosmic.rune stack 3)

        // With only 3 of the 4 cosmic runes the charge fails and nothing is taken, not even the
        // air runes.
        Game.rightClickBlock(player, Hand.MAIN_HAND, altar, Direction.UP)
        assertEquals(0, player.count(ItemLibrary.kit_air.orb))
        assertEquals(40, player.count(ItemLibrary.kit_air.rune))

        inventory.addItem(ItemLibrary.kit_cosmic.rune stack 1)
        // With 4 cosmic runes everything is taken at once: the orb, 32 air runes (40 − 32 = 8
        // left) and all 4 cosmic runes.
        Game.rightClickBlock(player, Hand.MAIN_HAND, altar, Direction.UP)
        assertEquals(1, player.count(ItemLibrary.kit_air.orb))
        assertEquals(0, player.count(ItemLibrary.item_orb_uncharged))
        assertEquals(8, player.count(ItemLibrary.kit_air.rune))
        assertEquals(0, player.count(ItemLibrary.kit_cosmic.rune))
    }
}
