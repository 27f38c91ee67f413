/*
 * Attaches one StatusEffectManager as a capability and saves or loads it through the
 * STATUS_EFFECTS handle, and so through StatusEffectStorage.
 */
package com.teltavel.rsmc.capability

import com.teltavel.rsmc.statuseffects.StatusEffectManager
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.INBT
import net.minecraft.util.Direction
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.ICapabilitySerializable
import net.minecraftforge.common.util.LazyOptional

/**
 * Provides status effect data
 */
class StatusEffectsProvider(private val manager: StatusEffectManager) : ICapabilitySerializable<INBT> {
    override fun <T : Any?> getCapability(cap: Capability<T>, side: Direction?): LazyOptional<T> {
        // Any capability other than STATUS_EFFECTS, or a missing handle, yields empty.
        return Capabilities.STATUS_EFFECTS?.orEmpty(cap, LazyOptional.of{ manager }) ?: LazyOptional.empty()
    }

    override fun serializeNBT(): INBT {
        return Capabilities.STATUS_EFFECTS?.writeNBT(manager, null) ?: CompoundNBT()
    }

    override fun deserializeNBT(nbt: INBT) {
        // Without an injected handle the tag is ignored and the manager keeps its state.
        Capabilities.STATUS_EFFECTS?.readNBT(manager, null, nbt)
    }
}
