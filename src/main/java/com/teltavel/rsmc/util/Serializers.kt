package com.teltavel.rsmc.util

import net.minecraft.nbt.CompoundNBT

/**
 * Stores plain values (numbers, strings, arrays, lists, maps) in NBT and reads them back
 */
object Serializers {
    fun write(nbt: CompoundNBT, name: String, value: Any) {
        // Values with no NBT form are skipped, so the tag gets no entry under [name].
        value.getInbt()?.let { nbt.func_218657_a(name, it) }
    }

    fun read(nbt: CompoundNBT, name: String): Any? = nbt.func_74781_a(name).getValue()
}
