/*
 * Attaches one ScriptData to an entity as a serializable capability. Every method goes through
 * Capabilities.SCRIPT_DATA. While that is null, no capability is exposed, an empty compound is
 * saved and loading does nothing.
 */
package com.teltavel.rsmc.capability

import com.teltavel.rsmc.capability.script.ScriptData
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.INBT
import net.minecraft.util.Direction
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.ICapabilitySerializable
import net.minecraftforge.common.util.LazyOptional

/**
 * Provides script data to entities
 */
class ScriptDataProvider(private val data: ScriptData = ScriptData()) : ICapabilitySerializable<INBT> {
    override fun <T : Any?> getCapability(cap: Capability<T>, side: Direction?): LazyOptional<T> {
        // orEmpty gives the LazyOptional of data only when cap is the script data capability, and
        // empty for any other capability.
        return Capabilities.SCRIPT_DATA?.orEmpty(cap, LazyOptional.of{ data }) ?: LazyOptional.empty()
    }

    override fun serializeNBT(): INBT {
        return Capabilities.SCRIPT_DATA?.writeNBT(data, null) ?: CompoundNBT()
    }

    override fun deserializeNBT(nbt: INBT) {
        Capabilities.SCRIPT_DATA?.readNBT(data, null, nbt)
    }

}
