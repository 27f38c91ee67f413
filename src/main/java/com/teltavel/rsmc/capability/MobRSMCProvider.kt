/*
 * Attaches one RSMCData instance to an entity and saves or loads it through the MOB_RSMC handle,
 * which delegates to MobRSMCStorage.
 */
package com.teltavel.rsmc.capability

import com.teltavel.rsmc.data.RSMCData
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.INBT
import net.minecraft.util.Direction
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.ICapabilitySerializable
import net.minecraftforge.common.util.LazyOptional

/**
 * Provides RSMC data to entities
 */
class MobRSMCProvider(private val rsmc: RSMCData) : ICapabilitySerializable<INBT> {
    override fun <T : Any?> getCapability(cap: Capability<T>, side: Direction?): LazyOptional<T> {
        // Returns the data only when cap is MOB_RSMC; if the handle was never injected, every
        // query is empty.
        return Capabilities.MOB_RSMC?.orEmpty(cap, LazyOptional.of{ rsmc }) ?: LazyOptional.empty()
    }

    override fun serializeNBT(): INBT {
        // With no handle, an empty compound is written instead.
        return Capabilities.MOB_RSMC?.writeNBT(rsmc, null) ?: CompoundNBT()
    }

    override fun deserializeNBT(nbt: INBT) {
        Capabilities.MOB_RSMC?.readNBT(rsmc, null, nbt)
    }

}
