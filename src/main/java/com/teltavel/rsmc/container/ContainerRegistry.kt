/*
 * Declares the mod's container types, registers each under the rsmc namespace when the container
 * registry event fires, and binds a screen factory to each. Types made with ContainerType.IFactory
 * get only a window id and the inventory, so their containers rebuild their data from the
 * inventory's player. Types from IForgeContainerType.create also read extra data from the opening
 * buffer, so whoever opens them must write that data in the same order it is read here.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityCharmingTable
import com.teltavel.rsmc.container.inventory.InventoryTrading
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.screen.ScreenCharmingTable
import com.teltavel.rsmc.screen.ScreenContainer
import com.teltavel.rsmc.screen.ScreenTrading
import com.teltavel.rsmc.trading.exchange.ContainerNewOffer
import net.minecraft.client.gui.ScreenManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.container.ContainerType
import net.minecraftforge.common.extensions.IForgeContainerType
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * The mod's container types; on the client each is rebuilt from the player's own data
 */
object ContainerRegistry {

    /**
     * Uses the equipment kept in the rsmc data of the inventory's player.
     */
    val equipment = ContainerType(ContainerType.IFactory { windowId, inventory ->
        ContainerEquipment(windowId, inventory, inventory.field_70458_d.rsmc.equipment)
    })

    val spell_book = ContainerType(ContainerType.IFactory(::ContainerSpellBook))

    val bank = ContainerType(ContainerType.IFactory { windowId, inventory ->
        ContainerBank(windowId, inventory, inventory.field_70458_d.rsmc.bank)
    })

    val new_offer = ContainerType(ContainerType.IFactory(::ContainerNewOffer))

    val smelter = ContainerType(ContainerType.IFactory(::ContainerSmelter))

    val smithing_anvil = ContainerType(ContainerType.IFactory(::ContainerSmithingAnvil))

    // the extra data is the other trader's entity id
    val trading = IForgeContainerType.create { windowId, inventory, data ->
        val player = inventory.field_70458_d
        // The cast throws if the id resolves to no entity or to one that is not a PlayerEntity.
        val them = player.field_70170_p.func_73045_a(data.readInt()) as PlayerEntity
        // The opening player's offer comes first and the other player's second, matching
        // ContainerTrading's yourOffer and theirOffer.
        ContainerTrading(windowId, inventory, InventoryTrading(player), InventoryTrading(them))
    }

    // the extra data is the villager's entity id
    val shop = IForgeContainerType.create { windowId, inventory, data ->
        ContainerShop(windowId, inventory, data.readInt())
    }

    // the extra data is the table's position
    val charming_table = IForgeContainerType.create { windowId, inventory, data ->
        val table = inventory.field_70458_d.field_70170_p.func_175625_s(data.func_179259_c()) as TileEntityCharmingTable
        // The cast above throws if the position read from data holds no TileEntityCharmingTable.
        ContainerCharmingTable(windowId, inventory, table)
    }

    /**
     * The keys become the registry paths, so each type is registered as rsmc:<key>; a type left
     * out of this map is not registered by onRegisterContainers.
     */
    private val types = mapOf(
        "equipment" to equipment,
        "spell_book" to spell_book,
        "bank" to bank,
        "new_offer" to new_offer,
        "trading" to trading,
        "shop" to shop,
        "smelter" to smelter,
        "smithing_anvil" to smithing_anvil,
        "charming_table" to charming_table
    )

    @SubscribeEvent
    fun onRegisterContainers(event: RegistryEvent.Register<ContainerType<*>>) {
        // The name is set before register is called, because Forge's registry rejects entries that
        // have no registry name.
        types.forEach { (name, type) ->
            type.setRegistryName("rsmc", name)
            event.registry.register(type)
        }
    }

    /**
     * Trading and the charming table get their own screens; the other seven types all share
     * ScreenContainer.
     */
    fun registerScreenFactories() {
        ScreenManager.func_216911_a(trading, ::ScreenTrading)
        ScreenManager.func_216911_a(charming_table, ::ScreenCharmingTable)
        listOf(equipment, spell_book, bank, new_offer, smelter, smithing_anvil, shop).forEach {
            ScreenManager.func_216911_a(it, ::ScreenContainer)
        }
    }
}
