/*
 * Registers three Forge capability types, each with an NBT storage object and a default factory,
 * and exposes their injected handles. The handles stay null until Forge injects them, so the
 * providers reach them through safe calls.
 */
package com.teltavel.rsmc.capability

import com.teltavel.rsmc.capability.script.ScriptData
import com.teltavel.rsmc.capability.script.ScriptDataStorage
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.statuseffects.StatusEffectManager
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.CapabilityInject
import net.minecraftforge.common.capabilities.CapabilityManager

object Capabilities {
    /**
     * MobRSMC Capability for Mobs
     */
    @CapabilityInject(RSMCData::class)
    var MOB_RSMC: Capability<RSMCData>? = null
    /**
     * Status Effects Capability
     */
    @CapabilityInject(StatusEffectManager::class)
    var STATUS_EFFECTS: Capability<StatusEffectManager>? = null

    /**
     * Script data capability
     */
    @CapabilityInject(ScriptData::class)
    var SCRIPT_DATA: Capability<ScriptData>? = null

    /**
     * Each call pairs a type with its storage object and a lambda that Forge uses to build a
     * default instance.
     */
    fun register(){
        CapabilityManager.INSTANCE.register(RSMCData::class.java, MobRSMCStorage) {RSMCData()}
        CapabilityManager.INSTANCE.register(StatusEffectManager::class.java, StatusEffectStorage) {StatusEffectManager()}
        CapabilityManager.INSTANCE.register(ScriptData::class.java, ScriptDataStorage) {ScriptData()}
    }
}
