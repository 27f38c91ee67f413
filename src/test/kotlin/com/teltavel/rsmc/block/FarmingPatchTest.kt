package com.teltavel.rsmc.block

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import host.Game
import net.minecraft.block.Blocks
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FarmingPatchTest {

    @Test
    fun seedPlantedOnDirtGrowsOverTicksThenIsPlacedAndHarvested() {
        val player = Fixture.start()
        val world = player.field_70170_p
        val kit = ItemLibrary.kit_onion
        val farming = player.rsmc.skills.getSkill(Skills.FARMING)
        farming.setCurrentLevel(5)
        val start = farming.totalExperience
        val ground = BlockPos(0, 64, 0)
        val pos = ground.func_177984_a()
        world.func_175656_a(ground, Blocks.field_150346_d.func_176223_P())

        player.func_184611_a(Hand.MAIN_HAND, kit.seed.stack(2))
        Game.rightClickBlock(player, Hand.MAIN_HAND, ground, Direction.UP)
        assertSame(kit.plants.farming, world.func_180495_p(pos).func_177230_c())
        assertEquals(1, player.func_184586_b(Hand.MAIN_HAND).func_190916_E())
        val patch = world.func_175625_s(pos) as TileEntityFarming
        assertTrue(patch.isOwner(player))
        val afterPlanting = farming.totalExperience
        assertTrue(afterPlanting > start)

        // No disease roll below 0.1 in this run of the world's random
        world.field_73012_v.setSeed(1L)
        repeat(kit.phases * 6000) { Game.tick(world) }
        assertTrue(patch.isHealthy)
        assertTrue(patch.isFinishedGrowing)

        player.func_184611_a(Hand.MAIN_HAND, net.minecraft.item.ItemStack.field_190927_a)
        Game.rightClickBlock(player, Hand.MAIN_HAND, pos, Direction.UP)
        assertSame(kit.plants.full, world.func_180495_p(pos).func_177230_c())
        val afterGrowing = farming.totalExperience
        assertTrue(afterGrowing > afterPlanting)

        assertTrue(Game.breakBlock(player, pos))
        assertTrue(PlayerInventoryManager(player).hasItem(kit.harvest.stack(1)))
        assertTrue(farming.totalExperience > afterGrowing)
        assertFalse(world.func_180495_p(pos).func_177230_c() === kit.plants.full)
    }
}
