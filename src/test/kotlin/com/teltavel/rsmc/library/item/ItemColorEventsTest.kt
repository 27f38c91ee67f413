/*
 * Reads tints back from the game's item and block colour registries. It covers a kit item's
 * colour, a sword's two layers before and after a trim colour is set, and a farming patch whose
 * plant goes from healthy to diseased to dead.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.item.setTrimColor
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.skill.farming.health.PlantHealths
import net.minecraft.client.Minecraft
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ItemColorEventsTest {
    private val minecraft = Minecraft.func_71410_x()

    @AfterEach
    fun stop() = Fixture.stop()

    @Test
    fun `kit items are tinted, trimmed gear shows its trim, a farming patch shows a diseased or dead plant`() {
        val world = Fixture.start().field_70170_p
        val items = minecraft.itemColors
        val rune = ItemLibrary.kit_rune
        assertEquals(rune.color, items.func_186728_a(rune.bar stack 1, 0))
        val sword = rune.sword stack 1
        // Tint index 0 is the base layer and 1 the trim layer; before a trim is set, both fall
        // back to the kit colour.
        assertEquals(listOf(rune.color, rune.color), listOf(0, 1).map { items.func_186728_a(sword, it) })
        setTrimColor(sword, 0x123456)
        assertEquals(listOf(rune.color, 0x123456), listOf(0, 1).map { items.func_186728_a(sword, it) })

        val onion = ItemLibrary.kit_onion
        val pos = BlockPos(0, 65, 0)
        world.func_175656_a(pos, onion.plants.farming.func_176223_P())
        val patch = world.func_175625_s(pos) as TileEntityFarming
        // A local function so that each call reads the block colour again after the patch's health
        // changes.
        fun color() = minecraft.func_184125_al().func_216860_a(world.func_180495_p(pos), world, pos, 0)
        assertEquals(onion.color, color())
        // Health is set on the tile entity and the block colour follows it, with no block placed
        // again between checks.
        patch.setPlantHealth(null, PlantHealths.diseased)
        assertEquals(Colors.Plant.diseased, color())
        patch.setPlantHealth(null, PlantHealths.dead)
        assertEquals(Colors.Plant.dead, color())
    }
}
