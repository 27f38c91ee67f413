/*
 * Tests the player-owned house with an owner from the fixture and a guest joined by hand. A
 * teleporter block beside the owner sends them into a dimension named after their UUID, arriving
 * at 0, 66, 0. The guest is moved into the same world to check that only the owner may break or
 * place blocks there. A logout event for the owner sends the guest to the overworld. A teleporter
 * inside the house returns the owner to where they left from, and the outside teleporter leads
 * back into the same house world.
 */
package com.teltavel.rsmc.world.poh

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.library.item.ItemLibrary
import host.Game
import java.util.UUID
import net.minecraft.block.Blocks
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.server.management.PlayerInteractionManager
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.dimension.DimensionType
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerEvent
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PlayerOwnedHouseTest {
    @AfterEach
    fun stop() = Fixture.stop()

    @Test
    fun `the teleporter leads into the owner's house and back out, the owner may build there, a guest may not, and guests are sent out when the owner logs out`() {
        val owner = Fixture.start()
        val server = owner.field_71133_b
        val overworld = owner.func_71121_q()
        // The guest joins through the same steps a logged-in player needs: world, player list,
        // network connection and login event.
        val guest = ServerPlayerEntity(server, overworld, GameProfile(UUID.randomUUID(), "Guest"), PlayerInteractionManager(overworld))
        overworld.func_217376_c(guest)
        server.getPlayers().add(guest)
        net.minecraftforge.fml.network.PacketDistributor.connect(guest)
        MinecraftForge.EVENT_BUS.post(PlayerEvent.PlayerLoggedInEvent(guest))

        val from = owner.func_180425_c()
        // The teleporter goes one block over from the owner's position; from is kept to check the
        // return trip.
        val teleporter = from.func_177974_f()
        overworld.func_175656_a(teleporter, ItemLibrary.block_poh_teleporter.func_176223_P())
        Game.rightClickBlock(owner, Hand.MAIN_HAND, teleporter, Direction.UP)
        assertEquals(ResourceLocation("rsmc", "poh/${owner.func_110124_au()}"), owner.field_71093_bK.registryName)
        assertEquals(BlockPos(0, 66, 0), owner.func_180425_c())
        val house = owner.func_71121_q()
        // The guest is moved into the house world directly, not through a teleporter.
        guest.func_200619_a(house, 3.5, 66.0, 0.5, 0f, 0f)
        val dirt = Blocks.field_150346_d.func_176223_P()
        val floor = BlockPos(1, 65, 3)
        // A dirt floor block to try breaking and to place on top of.
        house.func_175656_a(floor, dirt)

        // The guest's break is refused, and placing on top leaves the block above empty.
        assertFalse(Game.breakBlock(guest, floor))
        guest.func_184611_a(Hand.MAIN_HAND, ItemStack(Blocks.field_150346_d.asItem(), 4))
        Game.rightClickBlock(guest, Hand.MAIN_HAND, floor, Direction.UP)
        assertTrue(house.func_175623_d(floor.func_177984_a()))

        // The owner places dirt on the floor block, the block above becomes dirt, and the owner
        // can then break the floor.
        owner.func_184611_a(Hand.MAIN_HAND, ItemStack(Blocks.field_150346_d.asItem(), 4))
        Game.rightClickBlock(owner, Hand.MAIN_HAND, floor, Direction.UP)
        assertSame(Blocks.field_150346_d, house.func_180495_p(floor.func_177984_a()).func_177230_c())
        assertTrue(Game.breakBlock(owner, floor))

        // Only the logout event is posted. The owner still stands in the house, while the guest
        // has been sent to the overworld.
        MinecraftForge.EVENT_BUS.post(PlayerEvent.PlayerLoggedOutEvent(owner))
        assertEquals(DimensionType.field_223227_a_, guest.field_71093_bK)
        assertSame(house, owner.field_70170_p)

        // The floor becomes a teleporter. Clicking it inside the house takes the owner back to the
        // overworld at from.
        house.func_175656_a(floor, ItemLibrary.block_poh_teleporter.func_176223_P())
        Game.rightClickBlock(owner, Hand.MAIN_HAND, floor, Direction.UP)
        assertEquals(DimensionType.field_223227_a_, owner.field_71093_bK)
        assertEquals(from, owner.func_180425_c())
        // assertSame: re-entering gives the same house world instance.
        Game.rightClickBlock(owner, Hand.MAIN_HAND, teleporter, Direction.UP)
        assertSame(house, owner.field_70170_p)
    }
}
