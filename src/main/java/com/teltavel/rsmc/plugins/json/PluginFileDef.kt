/*
 * Holds one plugin file's parsed definition lists, any of which may be absent, and applies one
 * action to every definition in them. load and remove both go through call, which walks the lists
 * in a fixed order: effects reach the action first and spawners last.
 */
package com.teltavel.rsmc.plugins.json

import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.mobvariant.MobVariant
import com.teltavel.rsmc.plugins.json.event.EventHandlerDef
import com.teltavel.rsmc.plugins.json.mob.EntitySpawnerDef
import com.teltavel.rsmc.plugins.json.mob.MobVariantPatchDef
import com.teltavel.rsmc.plugins.json.potion.IngredientDef
import com.teltavel.rsmc.plugins.json.potion.PotionDef
import com.teltavel.rsmc.plugins.json.shop.ShopDef
import com.teltavel.rsmc.plugins.json.slayer.SlayerMonsterDef
import com.teltavel.rsmc.plugins.json.slayer.SlayerTaskDef
import com.teltavel.rsmc.plugins.json.spell.SpellDef
import com.teltavel.rsmc.plugins.json.statuseffect.StatusEffectDef
import com.teltavel.rsmc.skill.thieving.Pickpocket

class PluginFileDef(
    val effects: Array<StatusEffectDef>?,
    val ingredients: Array<IngredientDef>?,
    val pickpockets: Array<Pickpocket.Def>?,
    val potions: Array<PotionDef>?,
    val shops: Array<ShopDef>?,
    val spells: Array<SpellDef>?,
    val tables: Array<DropTable.Def>?,
    val variants: Array<MobVariant.Def>?,
    val variantPatches: Array<MobVariantPatchDef>?,
    val slayerMonsters: Array<SlayerMonsterDef>?,
    val slayerTasks: Array<SlayerTaskDef>?,
    val eventHandlers: Array<EventHandlerDef>?,
    val spawners: Array<EntitySpawnerDef>?
    ) {
    fun load() = call(PluginFileDefLoadClosure)
    fun remove() = call(PluginFileDefRemoveClosure)

    /**
     * A null list is skipped, so a file that leaves out a section contributes nothing to it. Each
     * element is passed to the block as a PluginDef.
     */
    private fun call(block: (PluginDef) -> Unit) {
        effects?.forEach(block)
        // Potions are visited after effects and before ingredients, which is not the order the
        // constructor declares them in.
        potions?.forEach(block)
        ingredients?.forEach(block)
        shops?.forEach(block)
        spells?.forEach(block)
        tables?.forEach(block)
        pickpockets?.forEach(block)
        variants?.forEach(block)
        variantPatches?.forEach(block)
        slayerMonsters?.forEach(block)
        slayerTasks?.forEach(block)
        eventHandlers?.forEach(block)
        spawners?.forEach(block)
    }
}
