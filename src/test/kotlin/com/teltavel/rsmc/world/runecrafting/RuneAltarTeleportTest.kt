package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import host.Game
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.dimension.DimensionType
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RuneAltarTeleportTest {
    @AfterEach
    fun stop() = Fixture.stop()

    @Test
    fun `the talisman used on air altar ruins sends the player to the air altar, remembering where they came from`() {
        val player = Fixture.start()
        val ruins = BlockPos(player.field_70165_t + 1, player.field_70163_u, player.field_70161_v)
        player.field_70170_p.func_175656_a(ruins, ItemLibrary.kit_air.ruins.func_176223_P())
        player.func_184611_a(Hand.MAIN_HAND, ItemLibrary.kit_air.talisman stack 1)
        val from = player.func_180425_c()

        Game.rightClickBlock(player, Hand.MAIN_HAND, ruins, Direction.UP)

        assertEquals(RuneAltarDimensions.air.resourceLocation, player.field_71093_bK.registryName)
        assertEquals(AirAltarGenerator.portals[0], player.func_180425_c())
        val recall = player.rsmc.recalls[RuneAltarDimensions.air.resourceLocation]!!
        assertEquals(DimensionType.field_223227_a_.registryName, recall.dimension)
        assertEquals(from, recall.position)
    }
}
