/*
 * Exercises player-to-player trading between the fixture's Alice and a Bob who is joined by hand.
 * When each interacts with the other, both get a ContainerTrading. Slot clicks move items into an
 * offer that the other side sees as theirOffer, and accept clicks from both sides complete the
 * exchange. The test also checks that gathering items back out of the offer, or closing the window
 * after accepting, withdraws acceptance, so nothing changes hands.
 */
package com.teltavel.rsmc.trading

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.container.ContainerTrading
import host.Game
import java.util.UUID
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.server.management.PlayerInteractionManager
import net.minecraft.util.Hand
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerEvent
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PlayerTradeTest {
    @AfterEach
    fun stop() = Fixture.stop()

    @Test
    fun `a trade asked and answered opens for both, and when both accept the offers change hands`() {
        val alice = Fixture.start()
        val world = alice.func_71121_q()
        // Bob is built as a server player, added to the world and the server's player list, given
        // a network connection and announced with a login event, so he can trade like a joined
        // player.
        val bob = ServerPlayerEntity(alice.field_71133_b, world, GameProfile(UUID.randomUUID(), "Bob"), PlayerInteractionManager(world))
        world.func_217376_c(bob)
        alice.field_71133_b.getPlayers().add(bob)
        net.minecraftforge.fml.network.PacketDistributor.connect(bob)
        MinecraftForge.EVENT_BUS.post(PlayerEvent.PlayerLoggedInEvent(bob))

        // The request and then the answer. Afterwards each open container is cast to
        // ContainerTrading, and the cast throws if no trade window opened.
        Game.interact(alice, bob, Hand.MAIN_HAND)
        Game.interact(bob, alice, Hand.MAIN_HAND)
        val aliceTrade = alice.field_71070_bA as ContainerTrading
        val bobTrade = bob.field_71070_bA as ContainerTrading

        // Five feathers go on Alice's cursor. Clicking slot 0 drops them into her offer, which Bob
        // sees in slot 0 of theirOffer.
        alice.field_71071_by.func_70437_b(ItemStack(Items.FEATHER, 5))
        Game.clickSlot(alice, 0, 0, ClickType.PICKUP)
        assertEquals(5, bobTrade.theirOffer.func_70301_a(0).func_190916_E())

        // a double-click in the inventory that gathers from the offer withdraws both acceptances
        bobTrade.func_75140_a(bob, 0)
        // Slot 51 gets one feather to pick up. PICKUP_ALL then gathers matching feathers, which,
        // per the comment above, includes those in the offer.
        alice.field_71071_by.func_70299_a(0, ItemStack(Items.FEATHER, 1))
        Game.clickSlot(alice, 51, 0, ClickType.PICKUP)
        Game.clickSlot(alice, 51, 0, ClickType.PICKUP_ALL)
        assertFalse(bobTrade.yourOffer.accepted)
        // Clicking slot 0 puts the gathered feathers back into the offer, so the final trade has
        // something to move.
        Game.clickSlot(alice, 0, 0, ClickType.PICKUP)

        // Both sides accept with button 0. After that, Bob's 36 main slots should hold feathers
        // and Alice's offer should be empty.
        aliceTrade.func_75140_a(alice, 0)
        bobTrade.func_75140_a(bob, 0)

        assertTrue((0 until 36).any { bob.field_71071_by.func_70301_a(it).func_77973_b() == Items.FEATHER })
        assertTrue(aliceTrade.yourOffer.func_191420_l())

        // accepting, then closing, withdraws the acceptance: the other side's accept gives nothing away
        Game.interact(alice, bob, Hand.MAIN_HAND)
        Game.interact(bob, alice, Hand.MAIN_HAND)
        // Bob's new container is kept in a local because Alice's side will be closed. The bucket
        // goes into Bob's offer.
        val again = bob.field_71070_bA as ContainerTrading
        bob.field_71071_by.func_70437_b(ItemStack(Items.BUCKET, 1))
        Game.clickSlot(bob, 0, 0, ClickType.PICKUP)
        (alice.field_71070_bA as ContainerTrading).func_75140_a(alice, 0)
        // Alice accepted first and then closed her window. Bob's accept afterwards must leave the
        // bucket in his offer.
        alice.field_71070_bA.func_75134_a(alice)
        again.func_75140_a(bob, 0)
        assertEquals(Items.BUCKET, again.yourOffer.func_70301_a(0).func_77973_b())
    }
}
