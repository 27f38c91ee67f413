package com.teltavel.rsmc.trading.exchange

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.packets.exchange.RefundExchangeOffer
import java.io.File
import java.sql.DriverManager
import java.util.UUID
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.server.management.PlayerInteractionManager
import net.minecraft.util.Hand
import net.minecraft.world.dimension.DimensionType
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerEvent
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ItemExchangeTest {

    @AfterEach
    fun stop() = Fixture.stop()

    private fun join(name: String): ServerPlayerEntity {
        val server = Fixture.player.field_71133_b
        val world = server.func_71218_a(DimensionType.field_223227_a_)
        val player = ServerPlayerEntity(server, world, GameProfile(UUID.randomUUID(), name), PlayerInteractionManager(world))
        world.func_217376_c(player)
        server.getPlayers().add(player)
        net.minecraftforge.fml.network.PacketDistributor.connect(player)
        MinecraftForge.EVENT_BUS.post(PlayerEvent.PlayerLoggedInEvent(player))
        return player
    }

    @Test
    fun `a posted offer is bought, logged and kept over a restart`() {
        val seller = Fixture.start()
        val server = seller.field_71133_b
        seller.func_184611_a(Hand.MAIN_HAND, ItemStack(Items.FEATHER, 3))
        Fixture.command("/rsmcexchange 5 100")

        val offer = ItemExchange.getOffers().single()
        assertEquals(listOf(Items.FEATHER, 5, 100, seller.func_110124_au()), listOf(offer.item.func_77973_b(), offer.count, offer.value, offer.player))

        // restart: the offer is saved and read back
        ItemExchange.save(server)
        ItemExchange.clearOffers()
        ItemExchange.load(server)
        assertEquals(offer.id, ItemExchange.getOffers().single().id)

        val buyer = join("Buyer")
        buyer.rsmc.goldPieces = 150
        seller.rsmc.goldPieces = 0
        ItemExchange.finalizeOffer(offer.id, buyer)

        assertEquals(50, buyer.rsmc.goldPieces)
        assertEquals(100, seller.rsmc.goldPieces)
        val note = (0 until buyer.field_71071_by.func_70302_i_()).map { buyer.field_71071_by.func_70301_a(it) }.first { it.func_77973_b() is ItemBanknote }
        assertEquals(Items.FEATHER, ItemBanknote.getHeldItem(note).func_77973_b())
        assertEquals(5, ItemBanknote.getHeldCount(note))
        assertEquals(0, ItemExchange.getOffers().size)

        // a refund gives the seller the items back
        ItemExchange.postOffer(ItemStack(Items.FEATHER), 2, 10, seller.func_110124_au())
        RefundExchangeOffer.handleServer(RefundExchangeOffer(ItemExchange.getOffers().single().id), seller)
        assertEquals(0, ItemExchange.getOffers().size)
        assertEquals(2, ItemBanknote.getHeldCount((0 until 36).map { seller.field_71071_by.func_70301_a(it) }.first { it.func_77973_b() is ItemBanknote }))

        val db = File(server.func_71218_a(DimensionType.field_223227_a_).func_217485_w().func_75765_b(), "rsmc/exchange.db")
        DriverManager.getConnection("jdbc:sqlite:" + db.absolutePath).use { con ->
            con.createStatement().executeQuery("select * from ExchangeData").use { rows ->
                rows.next()
                val logged = ExchangeOffer.readSQL(rows)!!
                assertEquals(listOf(offer.id, 5, 100, Items.FEATHER), listOf(logged.id, logged.count, logged.value, logged.item.func_77973_b()))
            }
        }
    }
}
