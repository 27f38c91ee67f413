/*
 * Drives block-based stations on the fixture server: a bucket used on sand, the smelter and the
 * smithing anvil. Each test puts a block beside the player with useBlock and right-clicks it. It
 * then works the opened container through Game.clickSlot and Game.tick, checking slots, progress
 * and Smithing experience. Fixture.stop runs after every test, so each test begins with a fresh
 * start.
 */
package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.ClientFixture
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.container.ContainerSmelter
import com.teltavel.rsmc.container.ContainerSmithingAnvil
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.getTrimColor
import com.teltavel.rsmc.item.setTrimColor
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import host.Game
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StationsTest {
    @AfterEach
    fun stop() = Fixture.stop()

    /** Places [block] beside the player and right-clicks it. */
    private fun ServerPlayerEntity.useBlock(block: Block): BlockPos {
        val pos = BlockPos(field_70165_t + 1, field_70163_u, field_70161_v)
        field_70170_p.func_175656_a(pos, block.func_176223_P())
        // The main hand clicks the new block's UP face. The station tests cast the player's open
        // container straight after this returns, so the station's window has to be open by then.
        Game.rightClickBlock(this, Hand.MAIN_HAND, pos, Direction.UP)
        return pos
    }

    @Test
    fun `a bucket used on sand scoops up a sand bucket`() {
        val player = Fixture.start()
        player.func_184611_a(Hand.MAIN_HAND, ItemStack(Items.BUCKET))

        val pos = player.useBlock(Blocks.SAND)

        assertEquals(Blocks.AIR, player.field_70170_p.func_180495_p(pos).func_177230_c())
        // The sand bucket may land in any of the 36 inventory slots, so every index from 0 to 35
        // is searched instead of a fixed one.
        assertTrue((0 until 36).any { player.field_71071_by.func_70301_a(it).func_77973_b() == ItemLibrary.item_sand_bucket })
    }

    @Test
    fun `the smelter makes a bronze bar over its cook time with Smithing XP, and no iron below its level`() {
        ClientFixture.start()
        val player = Fixture.player
        player.useBlock(ItemLibrary.block_smelter)
        val smelter = player.field_71070_bA as ContainerSmelter
        assertTrue(ClientFixture.window() is ContainerSmelter)

        // iron needs more Smithing than a new player has: it never starts
        smelter.inputs.func_70299_a(0, ItemLibrary.kit_ore_iron.item stack 1)
        Game.tick(player.field_70170_p)
        // One tick is enough to show the refusal, because a started recipe already reads 1 after a
        // single tick, as the copper-and-tin case below shows.
        assertEquals(0, smelter.progress)

        smelter.inputs.func_70299_a(0, ItemLibrary.kit_ore_copper.item stack 1)
        // shift-click moves the tin from the hotbar (slot 33) into the inputs
        player.field_71071_by.func_70299_a(0, ItemLibrary.kit_ore_tin.item stack 1)
        // The hotbar's first slot is container slot 33 in the smelter's layout but 40 in the
        // anvil's, so these click numbers follow each container's own slot order.
        Game.clickSlot(player, 33, 0, ClickType.QUICK_MOVE)
        assertEquals(ItemLibrary.kit_ore_tin.item, smelter.inputs.func_70301_a(1).func_77973_b())
        Game.tick(player.field_70170_p)
        assertEquals(1, smelter.progress)
        // Together with the earlier tick, this runs requiredProgress + 1 ticks in all, which is at
        // least the full cook time.
        repeat(smelter.requiredProgress) { Game.tick(player.field_70170_p) }

        assertEquals(ItemLibrary.kit_bronze.bar, smelter.outputs.func_70301_a(0).func_77973_b())
        assertTrue(smelter.inputs.func_191420_l())
        assertTrue(player.rsmc.skills.getSkill(Skills.SMITHING).totalExperience > 0)
        Game.clickSlot(player, 3, 0, ClickType.QUICK_MOVE)
        assertEquals(ItemLibrary.kit_bronze.bar, player.field_71071_by.func_70301_a(9).func_77973_b())
    }

    @Test
    fun `the anvil repairs a sword with a bar and chisels a trim off, after their hits`() {
        ClientFixture.start()
        val player = Fixture.player
        player.useBlock(ItemLibrary.block_smithing_anvil)
        val anvil = player.field_71070_bA as ContainerSmithingAnvil
        assertTrue(ClientFixture.window() is ContainerSmithingAnvil)
        // hammer is the container slot whose PICKUP click strikes the anvil; each click adds one
        // to hits.
        val hammer = 12

        val sword = ItemLibrary.kit_bronze.sword stack 1
        sword.func_196085_b(sword.func_77958_k() / 4)
        anvil.grid.func_70299_a(0, sword)
        // shift-click moves the bar from the hotbar (slot 40) into the grid
        player.field_71071_by.func_70299_a(0, ItemLibrary.kit_bronze.bar stack 1)
        Game.clickSlot(player, 40, 0, ClickType.QUICK_MOVE)
        // A repair takes two hits. After the first, hits is 1. After the second, the output sword
        // reads 0 on func_77952_i and the sword and bar are gone from the grid.
        Game.clickSlot(player, hammer, 0, ClickType.PICKUP)
        assertEquals(1, anvil.hits)
        Game.clickSlot(player, hammer, 0, ClickType.PICKUP)
        assertEquals(0, anvil.outputs.func_70301_a(0).func_77952_i())
        assertTrue(anvil.grid.func_191420_l())
        Game.clickSlot(player, 9, 0, ClickType.QUICK_MOVE)
        assertEquals(ItemLibrary.kit_bronze.sword, player.field_71071_by.func_70301_a(9).func_77973_b())
        assertTrue(player.rsmc.skills.getSkill(Skills.SMITHING).totalExperience > 0)

        val mantle = ItemLibrary.kit_ruby.mantle stack 1
        setTrimColor(mantle, 0xFF8000)
        anvil.grid.func_70299_a(0, mantle)
        anvil.grid.func_70299_a(4, ItemLibrary.item_chisel stack 1)
        // Five hits are enough to finish chiseling. The mantle comes out with no trim color, and
        // the chisel stays in grid slot 4 instead of being used up.
        repeat(5) { Game.clickSlot(player, hammer, 0, ClickType.PICKUP) }
        val untrimmed = anvil.outputs.func_70301_a(0)
        assertEquals(ItemLibrary.kit_ruby.mantle, untrimmed.func_77973_b())
        assertNull(untrimmed.getTrimColor())
        assertEquals(ItemLibrary.item_chisel, anvil.grid.func_70301_a(4).func_77973_b())
    }
}
