/*
 * Converts between Kotlin values and Minecraft NBT tags. getInbt maps primitives, arrays, strings,
 * lists and maps to the matching tag, recursing into list elements and map values, while getValue
 * goes the other way, wrapping list and compound tags in NBTList and NBTMap. Whole maps move
 * through writeToNBT and readFromNBT, which pass each entry to Serializers via putGeneric and
 * getGeneric; putMap and getMap nest such a map under one key of a compound.
 */
package com.teltavel.rsmc.util

import net.minecraft.nbt.ByteArrayNBT
import net.minecraft.nbt.ByteNBT
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.DoubleNBT
import net.minecraft.nbt.EndNBT
import net.minecraft.nbt.FloatNBT
import net.minecraft.nbt.INBT
import net.minecraft.nbt.IntArrayNBT
import net.minecraft.nbt.IntNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.nbt.LongArrayNBT
import net.minecraft.nbt.LongNBT
import net.minecraft.nbt.ShortNBT
import net.minecraft.nbt.StringNBT

private fun <T> Map<String, T>.write(nbt: CompoundNBT, writer: (CompoundNBT, String, T) -> Unit) {
    forEach { (k, v) ->
        writer(nbt, k, v)
    }
}

/**
 * Every key in the compound is read through reader, replacing any entry the map already holds
 * under that key.
 */
private fun <T> MutableMap<String, T>.read(nbt: CompoundNBT, reader: (CompoundNBT, String) -> T) {
    nbt.func_150296_c().forEach {
        this[it] = reader(nbt, it)
    }
}

fun Map<String, Any?>.writeToNBT(nbt: CompoundNBT) {
    forEach { (k, v) ->
        nbt.putGeneric(k, v)
    }
}

/**
 * Entries whose keys are not in the compound are left as they were.
 */
fun MutableMap<String, Any?>.readFromNBT(nbt: CompoundNBT) {
    nbt.func_150296_c().forEach {
        this[it] = nbt.getGeneric(it)
    }
}

fun CompoundNBT.putMap(key: String, map: Map<String, Any>) {
    val nbt = CompoundNBT()
    map.writeToNBT(nbt)
    func_218657_a(key, nbt)
}

/**
 * Always returns a new HashMap filled from the compound stored under key.
 */
fun CompoundNBT.getMap(key: String): Map<String, Any?> {
    val ret = HashMap<String, Any?>()
    val nbt = func_74775_l(key)
    ret.readFromNBT(nbt)
    return ret
}

fun INBT?.getValue(): Any? {
    // EndNBT and any tag type not listed give null; numeric tags give their primitive value.
    return when (this) {
        is EndNBT -> null
        is ByteNBT -> func_150290_f()
        is ShortNBT -> func_150289_e()
        is IntNBT -> func_150287_d()
        is LongNBT -> func_150291_c()
        is FloatNBT -> func_150288_h()
        is DoubleNBT -> func_150286_g()
        is ByteArrayNBT -> func_150292_c()
        is StringNBT -> func_150285_a_()
        is ListNBT -> NBTList(this)
        is CompoundNBT -> NBTMap(this)
        is IntArrayNBT ->  func_150302_c()
        is LongArrayNBT -> func_197652_h()
        else -> null
    }
}

fun Any?.getInbt(): INBT? {
    return when (this) {
        is Byte -> ByteNBT(this)
        is Short -> ShortNBT(this)
        is Int -> IntNBT(this)
        is Long -> LongNBT(this)
        is Float -> FloatNBT(this)
        is Double -> DoubleNBT(this)
        is ByteArray -> ByteArrayNBT(this)
        is String -> StringNBT(this)
        is List<*> -> ListNBT().apply {
            // Elements with no matching tag, nulls included, are dropped, so listOf(1, null, "a")
            // becomes a list of two tags.
            this@getInbt.mapNotNull { it.getInbt() }
                .forEach {
                    this.add(it)
                }
        }
        is Map<*, *> -> CompoundNBT().also {
            // Keys are taken to be strings, and values go through writeToNBT, so nested null
            // values are skipped as well.
            @Suppress("UNCHECKED_CAST")
            (this as Map<String, Any?>).writeToNBT(it)
        }
        is IntArray -> IntArrayNBT(this)
        is LongArray -> LongArrayNBT(this)
        else -> null
    }
}

private fun CompoundNBT.putGeneric(name: String, value: Any?) {
    // A null value is never passed to Serializers; the key is simply left unset and reads back as
    // missing.
    if (value == null) return
    Serializers.write(this, name, value)
}

private fun CompoundNBT.getGeneric(name: String): Any? {
    return Serializers.read(this, name)
}
