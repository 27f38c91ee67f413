/*
 * Tests the runecrafting altar teleports. Ruins blocks and the essence portal send a player into
 * per-rune altar dimensions, an entry in player.rsmc.recalls remembers where they came from, and
 * return portals take them back. Ruins need the talisman in hand or the runecrafting cape worn.
 * The last test visits every rune kit plus the essence dimension and checks the generated layout:
 * altar at 0, 65, 0, arrival on return portals, solid ground under portals and targets, and a
 * solid path from each portal to its nearest target. It also checks that a second visit does not
 * generate again.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.block.BlockReturnPortal
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import host.Game
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.dimension.DimensionType
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RuneAltarTeleportTest {
    @AfterEach
    fun stop() = Fixture.stop()

    /**
     * Registry name compared with the player's dimension after each move.
     */
    private val overworld = DimensionType.field_223227_a_.registryName

    /**
     * The block one step along +x from the player, at their height.
     */
    private fun ServerPlayerEntity.besideMe() = BlockPos(field_70165_t + 1, field_70163_u, field_70161_v)

    /**
     * True when the block below pos has a solid material; used for targets, portals and path
     * columns.
     */
    private fun World.solidUnder(pos: BlockPos) = func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a()

    /** Right-clicks the block the player stands on (where they arrived: the return portal). */
    private fun ServerPlayerEntity.clickPortalUnderfoot() = Game.rightClickBlock(this, Hand.MAIN_HAND, func_180425_c(), Direction.UP)

    @Test
    fun `the talisman used on air altar ruins sends the player to the air altar, remembering where they came from`() {
        val player = Fixture.start()
        val ruins = player.besideMe()
        player.field_70170_p.func_175656_a(ruins, ItemLibrary.kit_air.ruins.func_176223_P())
        player.func_184611_a(Hand.MAIN_HAND, ItemLibrary.kit_air.talisman stack 1)
        val from = player.func_180425_c()

        Game.rightClickBlock(player, Hand.MAIN_HAND, ruins, Direction.UP)

        assertEquals(RuneAltarDimensions.air.resourceLocation, player.field_71093_bK.registryName)
        // Arrival is on the first portal of AirAltarGenerator.
        assertEquals(AirAltarGenerator.portals[0], player.func_180425_c())
        // The recall is keyed by the air altar's location and records the overworld and the exact
        // starting position.
        val recall = player.rsmc.recalls[RuneAltarDimensions.air.resourceLocation]!!
        assertEquals(DimensionType.field_223227_a_.registryName, recall.dimension)
        assertEquals(from, recall.position)
    }

    @Test
    fun `ruins need the talisman or the runecrafting cape, the essence portal needs nothing`() {
        val player = Fixture.start()
        val ruins = player.besideMe()
        player.field_70170_p.func_175656_a(ruins, ItemLibrary.kit_air.ruins.func_176223_P())

        // With no talisman and no cape, the click does nothing and the player stays in the
        // overworld.
        Game.rightClickBlock(player, Hand.MAIN_HAND, ruins, Direction.UP)
        assertEquals(overworld, player.field_71093_bK.registryName)

        // With the cape in the equipment's cape slot and an empty hand, the same click works.
        player.rsmc.equipment.inventory.cape = ItemLibrary.getSkillCape(Skills.RUNECRAFTING) stack 1
        Game.rightClickBlock(player, Hand.MAIN_HAND, ruins, Direction.UP)
        assertEquals(RuneAltarDimensions.air.resourceLocation, player.field_71093_bK.registryName)

        // The cape is removed before using the essence portal, which shows the portal needs
        // neither item.
        player.rsmc.equipment.inventory.cape = ItemStack.field_190927_a
        val portal = player.besideMe()
        // airPos is taken inside the air dimension, so the essence recall must point back at the
        // air altar and not at the overworld.
        val airPos = player.func_180425_c()
        player.field_70170_p.func_175656_a(portal, ItemLibrary.block_portal_rune_essence.func_176223_P())
        Game.rightClickBlock(player, Hand.MAIN_HAND, portal, Direction.UP)
        assertEquals(RuneAltarDimensions.essence.resourceLocation, player.field_71093_bK.registryName)
        val recall = player.rsmc.recalls[RuneAltarDimensions.essence.resourceLocation]!!
        assertEquals(RuneAltarDimensions.air.resourceLocation, recall.dimension)
        assertEquals(airPos, recall.position)
    }

    @Test
    fun `the return portal sends the player back where they came from, else to the ruins, else to spawn`() {
        val player = Fixture.start()
        val overworldWorld = player.field_70170_p
        val from = player.func_180425_c()
        // Ruins placed by hand are recorded
        val ground = BlockPos(from.func_177958_n() + 5, from.func_177956_o() - 1, from.func_177952_p())
        overworldWorld.func_175656_a(ground, net.minecraft.block.Blocks.field_150348_b.func_176223_P())
        player.func_184611_a(Hand.MAIN_HAND, ItemLibrary.kit_air.ruins.asItem() stack 1)
        Game.rightClickBlock(player, Hand.MAIN_HAND, ground, Direction.UP)
        val ruins = ground.func_177984_a()
        assertSame(ItemLibrary.kit_air.ruins, overworldWorld.func_180495_p(ruins).func_177230_c())
        player.func_184611_a(Hand.MAIN_HAND, ItemLibrary.kit_air.talisman stack 1)

        Game.rightClickBlock(player, Hand.MAIN_HAND, ruins, Direction.UP)
        // With a recall present, the portal returns the player to from and removes the recall.
        player.clickPortalUnderfoot()
        assertEquals(overworld, player.field_71093_bK.registryName)
        assertEquals(from, player.func_180425_c())
        assertNull(player.rsmc.recalls[RuneAltarDimensions.air.resourceLocation])

        Game.rightClickBlock(player, Hand.MAIN_HAND, ruins, Direction.UP)
        // Entering again and then clearing the recalls forces the first fallback: the position of
        // the ruins placed above.
        player.rsmc.recalls.clear()
        player.clickPortalUnderfoot()
        assertEquals(overworld, player.field_71093_bK.registryName)
        assertEquals(ruins, player.func_180425_c())

        // Entering the essence dimension directly, with no recall for it, leads to the world spawn
        // point.
        RuneAltarTeleports.teleportToAltar(player, RuneAltarDimensions.essence)
        player.clickPortalUnderfoot()
        assertEquals(overworld, player.field_71093_bK.registryName)
        assertEquals(overworldWorld.func_175694_M(), player.func_180425_c())
    }

    @Test
    fun `each altar dimension is generated once from its structure, with the altar at its centre and players arriving on its portals, on ground leading to the altar`() {
        val player = Fixture.start()
        // Each rune kit pairs its dimension with its altar block. The essence dimension has null
        // instead, and its targets are essence ore blocks.
        val altars = ItemLibrary.runeKits.map { it.dimensionData to it.altar } + (RuneAltarDimensions.essence to null)
        for ((data, altar) in altars) {
            RuneAltarTeleports.teleportToAltar(player, data)
            val world = player.field_70170_p as World
            assertEquals(data.resourceLocation, player.field_71093_bK.registryName)
            if (altar != null) assertSame(altar, world.func_180495_p(BlockPos(0, 65, 0)).func_177230_c(), data.runeName)
            assertTrue(player.func_180425_c() in data.generator.portals, data.runeName)
            assertTrue(world.func_180495_p(player.func_180425_c()).func_177230_c() is BlockReturnPortal, data.runeName)
            data.generator.portals.forEach { assertTrue(world.func_180495_p(it).func_177230_c() is BlockReturnPortal, data.runeName) }
            // Targets are every altar block, or every essence ore block when the dimension has no
            // altar.
            val targets = world.getBlockPositions().filter { world.func_180495_p(it).func_177230_c() == (altar ?: ItemLibrary.block_ore_essence) }
            targets.forEach { assertTrue(world.solidUnder(it), data.runeName) }
            for (portal in data.generator.portals) {
                assertTrue(world.solidUnder(portal), data.runeName)
                // The nearest target by squared distance. A dimension with no targets skips the
                // path check for that portal.
                val to = targets.minByOrNull { it.func_177951_i(portal) } ?: continue
                // Steps is the larger of the x and z distances, so one column is sampled per step.
                // For example, portal 0,0 to target 3,1 gives 3 steps, visiting x 0..3 with z
                // rounding to 0, 0, 1, 1.
                val steps = maxOf(Math.abs(to.func_177958_n() - portal.func_177958_n()), Math.abs(to.func_177952_p() - portal.func_177952_p()))
                for (t in 0..steps) {
                    val x = portal.func_177958_n() + Math.round((to.func_177958_n() - portal.func_177958_n()) * t / steps.toDouble()).toInt()
                    val z = portal.func_177952_p() + Math.round((to.func_177952_p() - portal.func_177952_p()) * t / steps.toDouble()).toInt()
                    // Any height between the two y values may have solid ground under it, so a
                    // path may rise or fall along the way.
                    val heights = minOf(portal.func_177956_o(), to.func_177956_o())..maxOf(portal.func_177956_o(), to.func_177956_o())
                    assertTrue(heights.any { world.solidUnder(BlockPos(x, it, z)) }, "${data.runeName} $x $z")
                }
            }

            // Block count before a second teleport. The same count afterwards shows the dimension
            // was not generated again.
            val blocks = world.getBlockPositions().size
            RuneAltarTeleports.teleportToAltar(player, data)
            assertEquals(blocks, world.getBlockPositions().size, data.runeName)
        }
        assertFalse(altars.isEmpty())
    }
}
