/*
 * Converts ScriptData's map to and from a compound tag for the capability system. The work for
 * each value is done by writeToNBT and readFromNBT.
 */
package com.teltavel.rsmc.capability.script

import com.teltavel.rsmc.util.readFromNBT
import com.teltavel.rsmc.util.writeToNBT
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.INBT
import net.minecraft.util.Direction
import net.minecraftforge.common.capabilities.Capability

object ScriptDataStorage : Capability.IStorage<ScriptData> {

    override fun writeNBT(capability: Capability<ScriptData>, instance: ScriptData, side: Direction?): INBT {
        val tag = CompoundNBT()
        instance.data.writeToNBT(tag)
        return tag
    }

    override fun readNBT(capability: Capability<ScriptData>, instance: ScriptData, side: Direction?, nbt: INBT) {
        val values = HashMap<String, Any?>()
        // Any tag that is not a CompoundNBT makes this cast throw.
        values.readFromNBT(nbt as CompoundNBT)
        // Null values are dropped because the map holds only non-null values. Keys already in the
        // map but absent from the tag are kept, not removed.
        values.forEach { (key, value) -> if (value != null) instance.data[key] = value }
    }
}
