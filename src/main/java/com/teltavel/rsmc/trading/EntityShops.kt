package com.teltavel.rsmc.trading

import net.minecraft.entity.merchant.villager.VillagerEntity

/**
 * The villager shops by profession name (e.g. `minecraft:farmer`), added by plugins
 */
object EntityShops {

    private val shops = HashMap<String, Shop>()

    fun addShop(profession: String, shop: Shop) {
        // There is one shop per profession, and adding again replaces it.
        shops[profession] = shop
    }

    fun removeShop(profession: String) {
        shops.remove(profession)
    }

    /**
     * The key is the villager's profession registry name as a string.
     */
    fun findMatchingShop(villager: VillagerEntity): Shop? =
        shops[villager.func_213700_eh().func_221130_b().registryName.toString()]
}
