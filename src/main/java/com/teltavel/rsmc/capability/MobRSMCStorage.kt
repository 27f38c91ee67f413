/*
 * Converts RSMCData to and from a compound NBT tag, passing false as the second argument in both
 * directions.
 */
package com.teltavel.rsmc.capability

import com.teltavel.rsmc.data.RSMCData
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.INBT
import net.minecraft.util.Direction
import net.minecraftforge.common.capabilities.Capability

object MobRSMCStorage : Capability.IStorage<RSMCData> {

    override fun writeNBT(capability: Capability<RSMCData>, instance: RSMCData, side: Direction?): INBT {
        val tag = CompoundNBT()
        instance.writeToNBT(tag, false)
        return tag
    }

    override fun readNBT(capability: Capability<RSMCData>, instance: RSMCData, side: Direction?, nbt: INBT) {
        // Throws ClassCastException if the saved tag is not a compound.
        instance.readFromNBT(nbt as CompoundNBT, false)
    }
}
