/*
 * Keeps the open sell offers in an in-memory map keyed by a random UUID and saves them as
 * compressed NBT in an rsmc folder of the overworld save. When the SQLite driver is present, each
 * completed sale is also appended to an SQLite table. postOffer creates an offer and broadcasts it
 * to all clients; finalizeOffer takes an offer out, gives its item to the buyer and moves gold
 * from buyer to seller; refundOffer returns the item to the seller. The ExchangeData table is
 * created only in load, so storeOffer relies on load having run against the same save. Screens
 * builds the exchange GUI screens with translated titles.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.container.inventory.getWrapped
import com.teltavel.rsmc.data.PlayerKey
import com.teltavel.rsmc.data.getAllPlayerData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetPlayerCoinsMessage
import com.teltavel.rsmc.packets.exchange.PostNewOffer
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.CompressedStreamTools
import net.minecraft.nbt.ListNBT
import net.minecraft.server.MinecraftServer
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.dimension.DimensionType
import net.minecraft.world.server.ServerWorld
import net.minecraftforge.fml.network.PacketDistributor
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.sql.Connection
import java.sql.DriverManager
import java.util.Date
import java.util.UUID

object ItemExchange {

    /**
     * Evaluated once, when the object is first initialized; if the driver class cannot be loaded,
     * the error is printed and getDatabase returns null from then on, so every database step
     * becomes a no-op.
     */
    private val databaseAvailable = try {
        Class.forName("org.sqlite.JDBC")
        true
    }catch (ex: Exception){
        System.err.println("!!!!!Skipping database setup!!!!!")
        ex.printStackTrace()
        false
    }

    /**
     * Keyed by offer id, so adding an offer whose id is already present replaces the earlier one.
     */
    private val exchanges: HashMap<UUID, ExchangeOffer> = HashMap()

    /**
     * Returns the map's live values view rather than a copy, so later adds and removes show
     * through it.
     */
    fun getOffers(): Collection<ExchangeOffer> = exchanges.values

    fun addOffer(offer: ExchangeOffer){
        exchanges[offer.id] = offer
    }

    fun removeOffer(offer: ExchangeOffer): ExchangeOffer? = exchanges.remove(offer.id)

    fun clearOffers() = exchanges.clear()

    /**
     * Draws again while the UUID is already a key, which keeps ids unique within the current map.
     */
    private fun getNextId(): UUID {
        var id: UUID
        do {
            id = UUID.randomUUID()
        }while (exchanges.containsKey(id))
        return id
    }

    /**
     * An unknown id returns quietly. The offer is removed before its item is handed back.
     */
    fun refundOffer(id: UUID, seller: ServerPlayerEntity){
        val offer = exchanges[id] ?: return
        deleteOffer(id)
        giveItem(offer, seller)
    }

    private fun giveItem(offer: ExchangeOffer, player: PlayerEntity){
        val item = offer.item
        val count = offer.count
        // The offer's count is applied to a virtual stack of the wrapped item;
        // ItemBanknote.tryNote then produces the stack that is passed to the player.
        val stack = item.getWrapped().toVirtualStack().also {
            it.count = count
        }
        player.func_191521_c(ItemBanknote.tryNote(stack).stack)
    }

    /**
     * Opens a fresh connection on each call, and use closes it. The nine placeholders must line up
     * with the nine columns created in load.
     */
    private fun storeOffer(offer: ExchangeOffer, server: MinecraftServer){
        val database = getDatabase(server) ?: return
        database.use { con ->
            con.prepareStatement("insert into ExchangeData values (?, ?, ?, ?, ?, ?, ?, ?, ?)").use { stmt ->
                offer.writeSQL(stmt)
                stmt.execute()
            }
        }
    }

    fun finalizeOffer(id: UUID, buyer: ServerPlayerEntity){
        // Removing first means a repeated call with the same id returns at once. endTime is set
        // before storing because that column is not null.
        val offer = exchanges.remove(id) ?: return
        offer.endTime = Date()
        storeOffer(offer, buyer.field_71133_b)
        giveItem(offer, buyer)
        //Subtract from buyer
        buyer.rsmc.goldPieces -= offer.value
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { buyer }, SetPlayerCoinsMessage(buyer.rsmc.goldPieces))

        //Add to seller
        val allData = getAllPlayerData(false) ?: return
        val data = allData[PlayerKey(offer.player)] ?: return
        data.goldPieces += offer.value
        //Notify user of exchange if online
        val seller = (buyer.field_70170_p as? ServerWorld)?.func_217371_b(offer.player) as? ServerPlayerEntity ?: return
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { seller }, SetPlayerCoinsMessage(seller.rsmc.goldPieces))
        seller.func_145747_a(TranslationTextComponent("info.exchange.completed", offer.item.func_200301_q()))
    }

    fun postOffer(item: ItemStack, count: Int, value: Int, playerUUID: UUID){
        val id = getNextId()
        // Every posted offer is a SELL offer that starts now and has no end time.
        val offer = ExchangeOffer(id, item, count, value, ExchangeType.SELL, playerUUID, Date(), null)
        addOffer(offer)
        RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), PostNewOffer(offer))
    }

    /**
     * Unlike refundOffer, this returns no item to anyone.
     */
    fun deleteOffer(id: UUID){
        exchanges.remove(id)
    }

    fun write(nbt: CompoundNBT){
        // Each offer writes itself into its own compound, and the compounds are stored as a list
        // under "exchanges".
        val tags = exchanges.values.map {
            CompoundNBT().also { inner ->
                it.write(inner)
            }
        }
        val list = ListNBT()
        list.addAll(tags)
        nbt.func_218657_a("exchanges", list)
    }

    fun read(nbt: CompoundNBT){
        val offers = HashMap<UUID, ExchangeOffer>()
        // 10 is the NBT compound tag type, so entries of any other type are not returned.
        val list = nbt.func_150295_c("exchanges", 10)
        for(i in 0 until list.size){
            val tag = list.func_150305_b(i)
            // Entries that ExchangeOffer.read rejects are skipped.
            val offer = ExchangeOffer.read(tag) ?: continue
            offers[offer.id] = offer
        }
        // The live map is replaced only after the whole list has been parsed.
        exchanges.clear()
        exchanges.putAll(offers)
    }

    private fun getSaveDir(server: MinecraftServer): File {
        val world = server.func_71218_a(DimensionType.field_223227_a_)
        val handler = world.func_217485_w()
        val file = File(handler.func_75765_b(), "rsmc")
        // Created on every call if missing, so callers can write into it directly.
        file.mkdirs()
        return file
    }

    private fun getExchangeFile(server: MinecraftServer): File = File(getSaveDir(server), "exchange.dat")

    private fun getDatabaseFile(server: MinecraftServer): File = File(getSaveDir(server), "exchange.db")

    private fun getDatabase(server: MinecraftServer): Connection? {
        if(!databaseAvailable)
            return null

        return DriverManager.getConnection("jdbc:sqlite:" + getDatabaseFile(server).absolutePath)
    }

    fun save(server: MinecraftServer){
        val file = getExchangeFile(server)
        // The whole offer set overwrites the file on each save.
        file.createNewFile()
        val nbt = CompoundNBT()
        write(nbt)
        FileOutputStream(file).use {
            CompressedStreamTools.func_74799_a(nbt, it)
        }
    }

    fun load(server: MinecraftServer){
        val file = getExchangeFile(server)
        // With no saved file, whatever offers are already in memory are kept.
        if(file.exists()){
            val nbt = FileInputStream(file).use {
                CompressedStreamTools.func_74796_a(it)
            }
            read(nbt)
        }
        val database = getDatabase(server) ?: return
        database.use { con ->
            con.prepareStatement("""create table if not exists ExchangeData (
                    id blob primary key not null,
                    itemId text not null,
                    itemTag blob null,
                    count int not null,
                    value int not null,
                    type text not null,
                    player blob not null,
                    startTime blob not null,
                    endTime blob not null
                )""").use {
                it.execute()
            }
        }
    }

    object Screens {

        fun getMain() = ScreenItemExchangeMain(TranslationTextComponent("gui.exchange.main.title"))

        fun getYourOffers() = ScreenItemExchangeYourOffers(TranslationTextComponent("gui.exchange.yourOffers.title"))

        fun getOpenOffers() = ScreenItemExchangeOpenOffers(TranslationTextComponent("gui.exchange.openOffers.title"))

    }

}
