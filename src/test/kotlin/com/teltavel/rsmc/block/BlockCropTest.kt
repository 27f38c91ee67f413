/*
 * Tests crops in a started fixture world. A farmed crop on ground and a seaweed block are picked
 * by right-click and random-ticked until they regrow. The crop is then broken for produce, seeds
 * and Farming experience.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import host.Game
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BlockCropTest {

    /** Random block ticks until the block at [pos] is [block] (bounded). */
    private fun randomTickUntil(world: World, pos: BlockPos, block: Block) {
        // The cap of two million ticks keeps a block that never regrows from hanging the test, and
        // the assertion after the call then fails.
        var n = 0
        while (world.func_180495_p(pos).func_177230_c() !== block && n++ < 2_000_000) world.randomTick()
    }

    @Test
    fun cropIsPickedRegrowsAndIsHarvestedWithSeedsAndXp() {
        val player = Fixture.start()
        val world = player.field_70170_p
        val inv = PlayerInventoryManager(player)
        val kit = ItemLibrary.kit_onion
        val farming = player.rsmc.skills.getSkill(Skills.FARMING)
        // Farming is set to the kit's level before any click on the crop.
        farming.setCurrentLevel(kit.level)
        val pos = BlockPos(0, 65, 0)
        world.func_175656_a(pos.func_177977_b(), Blocks.field_150346_d.func_176223_P())
        world.func_175656_a(pos, kit.plants.full.func_176223_P())

        // Right-click picks the produce and leaves the picked block, which regrows on random ticks
        Game.rightClickBlock(player, Hand.MAIN_HAND, pos, Direction.UP)
        assertSame(kit.plants.picked, world.func_180495_p(pos).func_177230_c())
        // A single pick is expected to give one or two produce items.
        assertTrue(inv.getCount(kit.harvest.stack(1)) in 1..2)
        randomTickUntil(world, pos, kit.plants.full)
        assertSame(kit.plants.full, world.func_180495_p(pos).func_177230_c())

        // Breaking harvests the produce with seeds, and gives Farming XP
        val before = farming.totalExperience
        // Seeding the world's random fixes the drop rolls, so the counts asserted below come out
        // the same on every run.
        world.field_73012_v.setSeed(3L)
        assertTrue(Game.breakBlock(player, pos))
        assertTrue(inv.getCount(kit.harvest.stack(1)) >= 3)
        assertTrue(inv.hasItem(kit.seed.stack(1)))
        assertTrue(farming.totalExperience > before)
    }

    @Test
    fun seaweedIsPickedAndRegrowsInTheDark() {
        val player = Fixture.start()
        val world = player.field_70170_p
        val plants = ItemLibrary.seaweed.plants
        val pos = BlockPos(0, 60, 0)
        world.func_175656_a(pos, plants.full.func_176223_P())
        // The time is set before picking, so the regrowth below runs at that time of day.
        world.func_72877_b(18000L)

        Game.rightClickBlock(player, Hand.MAIN_HAND, pos, Direction.UP)
        assertSame(plants.picked, world.func_180495_p(pos).func_177230_c())
        assertTrue(PlayerInventoryManager(player).getCount(ItemLibrary.seaweed.harvest.stack(1)) >= 3)
        randomTickUntil(world, pos, plants.full)
        assertSame(plants.full, world.func_180495_p(pos).func_177230_c())
    }
}
