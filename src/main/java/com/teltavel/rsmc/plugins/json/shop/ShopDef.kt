/*
 * Gives a villager profession a shop built from its scripts, and takes the shop away again; both
 * calls are keyed only by the profession string.
 */
package com.teltavel.rsmc.plugins.json.shop

import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.script.transform.ObjectTransformers
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop

/**
 * The shop of a villager profession: `{"profession": "minecraft:farmer", "scripts": [SCRIPT]}`.
 */
class ShopDef(
    val profession: String,
    val scripts: Array<ScriptDef>?
) : PluginDef {

    override fun addItem() {
        // The scripts are resolved once, when the shop is added, using the shop transformers.
        EntityShops.addShop(profession, Shop(scripts.resolve(ObjectTransformers.shops)))
    }

    override fun removeItem() {
        EntityShops.removeShop(profession)
    }
}
