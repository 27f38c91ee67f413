/*
 * Checks two hunter traps. A bird snare belongs only to the player who placed it. It waits tick by
 * tick until it catches a bird and refuses a break or a take from a second player. When the owner
 * clicks it, it gives a raw bird and 34 Hunter XP, and when the owner breaks it, it drops itself.
 * A deadfall cannot be placed below Hunter 23. On open ground it takes one stone from the
 * inventory and sets it two blocks above the ground, while under an existing block it leaves that
 * block in place and takes no stone.
 */
package com.teltavel.rsmc.block

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.block.tileentity.TileEntityBirdSnare
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import host.Game
import java.util.UUID
import net.minecraft.block.Blocks
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.server.management.PlayerInteractionManager
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerEvent
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class HunterTrapTest {
    @AfterEach
    fun stop() = Fixture.stop()

    @Test
    fun `a snare placed by its owner catches a bird in time and only the owner takes it or breaks the snare`() {
        val owner = Fixture.start()
        val world = owner.func_71121_q()
        // The second player is built on the owner's server and world so both act in the same
        // place.
        val other = ServerPlayerEntity(owner.field_71133_b, world, GameProfile(UUID.randomUUID(), "Other"), PlayerInteractionManager(world))
        world.func_217376_c(other)
        // Adding the player to the server's list and posting the login event lets login listeners
        // treat it like a player who really joined.
        owner.field_71133_b.getPlayers().add(other)
        MinecraftForge.EVENT_BUS.post(PlayerEvent.PlayerLoggedInEvent(other))
        val ground = BlockPos(0, 63, 0)
        // The snare sits on the top face of the soil block, one block above ground.
        val pos = ground.func_177984_a()
        world.func_175656_a(ground, Blocks.field_150346_d.func_176223_P())

        owner.func_184611_a(Hand.MAIN_HAND, ItemStack(ItemLibrary.block_bird_snare))
        Game.rightClickBlock(owner, Hand.MAIN_HAND, ground, Direction.UP)
        assertSame(ItemLibrary.block_bird_snare, world.func_180495_p(pos).func_177230_c())
        val snare = world.func_175625_s(pos) as TileEntityBirdSnare
        assertTrue(snare.isOwner(owner))
        assertFalse(snare.isOwner(other))

        var ticks = 0
        // ticks++ < 100_000 caps the wait. A catch ends the loop early, and the assert after it
        // shows whether a catch came.
        while (!snare.hasCatch && ticks++ < 100_000) Game.tick(world)
        assertTrue(snare.hasCatch)

        // The refused break returns false, and the click that follows from the same player must
        // not take the catch either.
        assertFalse(Game.breakBlock(other, pos))
        Game.rightClickBlock(other, Hand.MAIN_HAND, pos, Direction.UP)
        assertTrue(snare.hasCatch)

        val hunter = owner.rsmc.skills.getSkill(Skills.HUNTER)
        val before = hunter.totalExperience
        // Only the owner's click empties the snare and hands over the raw bird.
        Game.rightClickBlock(owner, Hand.MAIN_HAND, pos, Direction.UP)
        assertFalse(snare.hasCatch)
        assertTrue(PlayerInventoryManager(owner).hasItem(ItemStack(ItemLibrary.item_raw_bird)))
        // The 34 XP comes from exactly one bird, measured just before the click.
        assertEquals(34.0, hunter.totalExperience - before, 1e-6)

        // The owner's break returns the snare as an item.
        assertTrue(Game.breakBlock(owner, pos))
        assertTrue(PlayerInventoryManager(owner).hasItem(ItemStack(ItemLibrary.block_bird_snare)))
    }

    @Test
    fun `a deadfall needs Hunter 23 and placed with cobblestone in the inventory sets the stone on top`() {
        val player = Fixture.start()
        val world = player.field_70170_p
        val ground = BlockPos(0, 63, 0)
        world.func_175656_a(ground, Blocks.field_150346_d.func_176223_P())
        player.func_184611_a(Hand.MAIN_HAND, ItemStack(ItemLibrary.block_deadfall))
        PlayerInventoryManager(player).addItem(ItemStack(Blocks.field_150347_e, 1))
        // Hunter has not yet been raised to 23, so this click places nothing and the space above
        // the ground stays as it was.
        Game.rightClickBlock(player, Hand.MAIN_HAND, ground, Direction.UP)
        assertSame(Blocks.field_150350_a, world.func_180495_p(ground.func_177984_a()).func_177230_c())

        player.rsmc.skills.getSkill(Skills.HUNTER).setCurrentLevel(23)
        Game.rightClickBlock(player, Hand.MAIN_HAND, ground, Direction.UP)
        assertSame(ItemLibrary.block_deadfall, world.func_180495_p(ground.func_177984_a()).func_177230_c())
        // The stone is set two blocks above the ground, right on top of the trap.
        assertSame(Blocks.field_150347_e, world.func_180495_p(ground.func_177981_b(2)).func_177230_c())
        // The one stone added was used up, so none is left.
        assertFalse(PlayerInventoryManager(player).hasItem(ItemStack(Blocks.field_150347_e, 1)))

        // Beneath a block the trap leaves that block and keeps the stone in the inventory
        val under = BlockPos(2, 63, 0)
        world.func_175656_a(under, Blocks.field_150346_d.func_176223_P())
        // This block fills the spot where the stone would go, two blocks above the ground.
        world.func_175656_a(under.func_177981_b(2), Blocks.field_150348_b.func_176223_P())
        player.func_184611_a(Hand.MAIN_HAND, ItemStack(ItemLibrary.block_deadfall))
        PlayerInventoryManager(player).addItem(ItemStack(Blocks.field_150347_e, 1))
        Game.rightClickBlock(player, Hand.MAIN_HAND, under, Direction.UP)
        assertSame(ItemLibrary.block_deadfall, world.func_180495_p(under.func_177984_a()).func_177230_c())
        assertSame(Blocks.field_150348_b, world.func_180495_p(under.func_177981_b(2)).func_177230_c())
        // The stone added for this placement stays in the inventory because the space above the
        // trap was already taken.
        assertTrue(PlayerInventoryManager(player).hasItem(ItemStack(Blocks.field_150347_e, 1)))
    }
}
