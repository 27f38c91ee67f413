/*
 * Holds one shared ScriptDelegator per script kind, so a caller resolves, say, a spell with
 * ObjectTransformers.spells.getScript(id, name, properties). Every field passes the constructor of
 * its matching Wrapped class. That constructor must accept (InvocableScript, String) and produce
 * the field's script type. ScriptTransformer calls it with the JS script it found and the
 * requested id. Objects resolved through ClassTransformer are returned as found and skip this
 * wrapping.
 */
package com.teltavel.rsmc.script.transform

import com.teltavel.rsmc.scripts.DropProviderScript
import com.teltavel.rsmc.scripts.DropScript
import com.teltavel.rsmc.scripts.EntitySpawnerScript
import com.teltavel.rsmc.scripts.EventHandlerScript
import com.teltavel.rsmc.scripts.MobVariantScript
import com.teltavel.rsmc.scripts.PotionScript
import com.teltavel.rsmc.scripts.ShopScript
import com.teltavel.rsmc.scripts.SlayerMonsterScript
import com.teltavel.rsmc.scripts.SlayerTaskScript
import com.teltavel.rsmc.scripts.SpellScript
import com.teltavel.rsmc.scripts.StatusEffectScript
import com.teltavel.rsmc.scripts.wrapped.WrappedDropProviderScript
import com.teltavel.rsmc.scripts.wrapped.WrappedDropScript
import com.teltavel.rsmc.scripts.wrapped.WrappedEntitySpawnerScript
import com.teltavel.rsmc.scripts.wrapped.WrappedEventHandlerScript
import com.teltavel.rsmc.scripts.wrapped.WrappedMobVariantScript
import com.teltavel.rsmc.scripts.wrapped.WrappedPotionScript
import com.teltavel.rsmc.scripts.wrapped.WrappedShopScript
import com.teltavel.rsmc.scripts.wrapped.WrappedSlayerMonsterScript
import com.teltavel.rsmc.scripts.wrapped.WrappedSlayerTaskScript
import com.teltavel.rsmc.scripts.wrapped.WrappedSpellScript
import com.teltavel.rsmc.scripts.wrapped.WrappedStatusEffectScript

/**
 * All eleven delegators are built together on first access to this object, and each one captures
 * ObjectProviders.jsObjectProvider as it is at that moment.
 */
object ObjectTransformers {

    /**
     * The id given to getScript reaches WrappedSpellScript as its String argument, while the name
     * alone selects which JS script is loaded.
     */
    val spells: ScriptDelegator<SpellScript> = ScriptDelegator(::WrappedSpellScript)

    val shops: ScriptDelegator<ShopScript> = ScriptDelegator(::WrappedShopScript)

    val drops: ScriptDelegator<DropScript> = ScriptDelegator(::WrappedDropScript)

    val statusEffects: ScriptDelegator<StatusEffectScript> = ScriptDelegator(::WrappedStatusEffectScript)

    val potions: ScriptDelegator<PotionScript> = ScriptDelegator(::WrappedPotionScript)

    val slayerMonsters: ScriptDelegator<SlayerMonsterScript> = ScriptDelegator(::WrappedSlayerMonsterScript)

    val slayerTasks: ScriptDelegator<SlayerTaskScript> = ScriptDelegator(::WrappedSlayerTaskScript)

    val eventHandlers: ScriptDelegator<EventHandlerScript> = ScriptDelegator(::WrappedEventHandlerScript)

    val dropProviders: ScriptDelegator<DropProviderScript> = ScriptDelegator(::WrappedDropProviderScript)

    val mobVariants: ScriptDelegator<MobVariantScript> = ScriptDelegator(::WrappedMobVariantScript)

    val entitySpawners: ScriptDelegator<EntitySpawnerScript> = ScriptDelegator(::WrappedEntitySpawnerScript)

}
