/*
 * Covers the item exchange from both ends. The first test posts offers through the admin command
 * and through the packet handlers a client would trigger. It then refunds one as a banknote,
 * restarts the fixture to show offers persist, buys one while the seller is offline, checks
 * deletion permissions and reads the finished trade from the SQLite log under the world save
 * directory. The second test drives the open offers screen, reaching its members by name through
 * ClientFixture.field. It checks that a purchase uses the offer selected even after a search
 * changes the list.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.ClientFixture
import com.teltavel.rsmc.ClientFixture.field
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.PlayerKey
import com.teltavel.rsmc.data.getAllPlayerData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.item.getTrimColor
import com.teltavel.rsmc.item.setTrimColor
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.packets.exchange.DeleteExchangeOffer
import com.teltavel.rsmc.packets.exchange.FinalizeExchangeOffer
import com.teltavel.rsmc.packets.exchange.NewOfferAccepted
import com.teltavel.rsmc.packets.exchange.OpenNewOfferScreen
import com.teltavel.rsmc.packets.exchange.RefundExchangeOffer
import host.Game
import java.io.File
import java.sql.DriverManager
import java.util.UUID
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.widget.TextFieldWidget
import net.minecraft.client.gui.widget.button.Button
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.Hand
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.dimension.DimensionType
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ItemExchangeTest {

    @AfterEach
    fun stop() = Fixture.stop()

    /** Posts [stack] as the player does: the new-offer window, the stack into its slot, then accept. */
    private fun ServerPlayerEntity.offer(stack: ItemStack): ExchangeOffer {
        // Ids from before posting, so the new offer is the single one not seen before. single
        // throws if none or more than one appeared.
        val known = ItemExchange.getOffers().map { it.id }.toSet()
        OpenNewOfferScreen.handleServer(OpenNewOfferScreen, this)
        field_71071_by.func_70437_b(stack)
        Game.clickSlot(this, 0, 0, ClickType.PICKUP)
        NewOfferAccepted.handleServer(NewOfferAccepted, this)
        return ItemExchange.getOffers().single { it.id !in known }
    }

    /**
     * Banknote stacks in the main inventory; refunds and purchases both arrive as notes.
     */
    private fun ServerPlayerEntity.notes() = field_71071_by.field_70462_a.filter { it.func_77973_b() == ItemLibrary.item_banknote }

    @Test
    fun `offers are posted, kept over a restart, bought with the offline seller paid and logged, refunded, deleted`() {
        ClientFixture.start()
        val seller = Fixture.player
        val sellerId = seller.func_110124_au()
        // Same before-and-after id check, used for the offer the command posts.
        val known = ItemExchange.getOffers().map { it.id }.toSet()

        // the admin command posts the held item as a server offer
        seller.func_184611_a(Hand.MAIN_HAND, ItemStack(Items.FEATHER, 3))
        // With feathers held, the arguments 5 and 100 show up as count and value. The count comes
        // from the argument, not from the 3 feathers held.
        Fixture.command("/rsmcexchange 5 100")
        val serverOffer = ItemExchange.getOffers().single { it.id !in known }
        assertEquals(listOf(Items.FEATHER, 5, 100, UUID(0, 0)), listOf(serverOffer.item.func_77973_b(), serverOffer.count, serverOffer.value, serverOffer.player))

        // a player's offer is sold at its item value; refunded, it comes back as a note
        val bars = ItemLibrary.kit_bronze.bar
        // Per-bar value times four bars: 10 × 4 = 40.
        val price = (bars stack 1).value * 4
        // copper and tin ore, 5 each, make a bronze bar
        assertEquals(40, price)
        // The trim colour is set on the offered stack so the log check at the end can show the
        // item's tag was kept.
        val offer = seller.offer((bars stack 4).also { setTrimColor(it, 0x123456) })
        // On the client, the screen packet left the new-offer container open.
        assertTrue(ClientFixture.window() is ContainerNewOffer)
        assertEquals(listOf(bars, 4, price, sellerId), listOf(offer.item.func_77973_b(), offer.count, offer.value, offer.player))
        // A second offer of two bowstrings is refunded at once. It leaves the list, and the seller
        // holds one note for 2 items.
        val refunded = seller.offer(ItemLibrary.item_bowstring stack 2)
        RefundExchangeOffer.handleServer(RefundExchangeOffer(refunded.id), seller)
        assertTrue(ItemExchange.getOffers().none { it.id == refunded.id })
        assertEquals(2, ItemBanknote.getHeldCount(seller.notes().single()))

        // restart: the offers are saved and read back; the seller is offline now
        Fixture.stop()
        // The in-memory list is cleared before restarting, so any offers found after start must
        // have been read back from storage.
        ItemExchange.clearOffers()
        val buyer = Fixture.start()
        assertTrue(ItemExchange.getOffers().map { it.id }.containsAll(listOf(serverOffer.id, offer.id)))

        // The offline seller's data is fetched from all stored player data, and the same object is
        // read again after the purchase.
        val sellerData = getAllPlayerData(false)!!.getValue(PlayerKey(sellerId))
        val sellerGold = sellerData.goldPieces
        // The buyer gets 40 + 50 gold. Buying leaves 50, the seller gains 40, and the bars arrive
        // as one note for 4.
        buyer.rsmc.goldPieces = price + 50
        FinalizeExchangeOffer.handleServer(FinalizeExchangeOffer(offer.id), buyer)
        assertEquals(50, buyer.rsmc.goldPieces)
        assertEquals(sellerGold + price, sellerData.goldPieces)
        val note = buyer.notes().single()
        assertEquals(listOf(bars, 4), listOf(ItemBanknote.getHeldItem(note).func_77973_b(), ItemBanknote.getHeldCount(note)))

        // a player who is not an operator can't delete an offer; an admin deletes the server offer
        buyer.permissionLevel = 0
        DeleteExchangeOffer.handleServer(DeleteExchangeOffer(serverOffer.id), buyer)
        assertTrue(ItemExchange.getOffers().any { it.id == serverOffer.id })
        buyer.permissionLevel = 4
        DeleteExchangeOffer.handleServer(DeleteExchangeOffer(serverOffer.id), buyer)
        assertTrue(ItemExchange.getOffers().none { it.id == offer.id || it.id == serverOffer.id })

        // the finished trade is in the log, its item with its tag
        val db = File(buyer.field_71133_b.func_71218_a(DimensionType.field_223227_a_).func_217485_w().func_75765_b(), "rsmc/exchange.db")
        val logged = DriverManager.getConnection("jdbc:sqlite:" + db.absolutePath).use { con ->
            con.createStatement().executeQuery("select * from ExchangeData").use { rows ->
                generateSequence { if (rows.next()) ExchangeOffer.readSQL(rows) else null }.first { it.id == offer.id }
            }
        }
        // The logged count, value, item and trim colour must match what was posted.
        assertEquals(listOf(4, price, bars, 0x123456), listOf(logged.count, logged.value, logged.item.func_77973_b(), logged.item.getTrimColor()))
    }

    @Test
    fun `the open offers screen buys the offer selected, after a search has moved it in the list`() {
        ClientFixture.start()
        // Cleared so the list holds only the bucket and the feather, in posting order.
        ItemExchange.clearOffers()
        ItemExchange.postOffer(ItemStack(Items.BUCKET), 1, 5, UUID.randomUUID())
        ItemExchange.postOffer(ItemStack(Items.FEATHER), 1, 5, UUID.randomUUID())
        val screen = ScreenItemExchangeOpenOffers(StringTextComponent("Offers"))
        Minecraft.func_71410_x().func_147108_a(screen)

        (screen.field("offerList") as OfferList).elementClicked(1, 0)
        @Suppress("UNCHECKED_CAST")
        (screen.field("fieldSearch\$delegate") as Lazy<Pair<TextFieldWidget, *>>).value.first.func_146180_a("feather")
        @Suppress("UNCHECKED_CAST")
        (screen.field("buttonBuy") as Pair<Button, *>).first.onPress()
        assertEquals(listOf(Items.BUCKET), ItemExchange.getOffers().map { it.item.func_77973_b() })
    }
}
