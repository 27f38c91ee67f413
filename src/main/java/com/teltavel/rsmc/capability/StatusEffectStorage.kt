/*
 * Converts a StatusEffectManager to and from a compound NBT tag, writing into a fresh tag and
 * reading back from the one given.
 */
package com.teltavel.rsmc.capability

import com.teltavel.rsmc.statuseffects.StatusEffectManager
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.INBT
import net.minecraft.util.Direction
import net.minecraftforge.common.capabilities.Capability

object StatusEffectStorage: Capability.IStorage<StatusEffectManager> {

    override fun writeNBT(capability: Capability<StatusEffectManager>, instance: StatusEffectManager, side: Direction?): INBT {
        val tag = CompoundNBT()
        instance.writeToNBT(tag)
        return tag
    }

    override fun readNBT(capability: Capability<StatusEffectManager>, instance: StatusEffectManager, side: Direction?, nbt: INBT) {
        // The cast fails with ClassCastException for any tag that is not a CompoundNBT, such as a
        // list.
        instance.readFromNBT(nbt as CompoundNBT)
    }
}
