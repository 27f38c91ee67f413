/*
 * Holds one named double, clamped between zero and a maximum that is recomputed on every read. It
 * works as a property delegate and is stored in NBT under key.
 */
package com.teltavel.rsmc.data

import net.minecraft.nbt.CompoundNBT
import kotlin.reflect.KProperty

class StaticPointManager(private val key: String, private val getMaximum: () -> Double) {
    var value = getMaximum()
        set(value) {
            field = value.coerceIn(0.0, maximum)
        }

    val maximum
        get() = getMaximum()

    fun refill() {
        value = maximum
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>) = value
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Double) {
        this.value = value
    }

    fun write(nbt: CompoundNBT) {
        nbt.func_74780_a(key, value)
    }

    fun read(nbt: CompoundNBT) {
        // A missing key loads as a full value.
        value = if (nbt.func_74764_b(key)) {
            nbt.func_74769_h(key)
        } else {
            maximum
        }
    }
}
