/*
 * Presents a CompoundNBT as a MutableMap from String keys, converting stored tags with getValue on
 * read and values with getInbt on write. Lookups by value, entries and values are not supported:
 * containsValue always answers false and the other two throw.
 */
package com.teltavel.rsmc.util

import net.minecraft.nbt.CompoundNBT

class NBTMap(private val nbt: CompoundNBT): MutableMap<String, Any?> {
    override val size: Int
        get() = nbt.func_186856_d()

    override fun containsKey(key: String): Boolean
        = nbt.func_74764_b(key)

    // Searching by value is not supported
    override fun containsValue(value: Any?): Boolean = false

    override fun get(key: String): Any?
        = nbt.func_74781_a(key).getValue()

    override fun isEmpty(): Boolean
        = nbt.isEmpty

    override val entries: MutableSet<MutableMap.MutableEntry<String, Any?>>
        get() = throw UnsupportedOperationException()

    override val keys: MutableSet<String>
        get() = nbt.func_150296_c()

    override val values: MutableCollection<Any?>
        get() = throw UnsupportedOperationException()

    override fun clear() {
        nbt.func_150296_c().toList().forEach { nbt.func_82580_o(it) }
    }

    /**
     * When getInbt gives null, nothing is stored and null is returned.
     */
    override fun put(key: String, value: Any?): Any?
        = value.getInbt()?.let {
        nbt.func_218657_a(key, it).getValue()
    }

    override fun putAll(from: Map<out String, Any?>) {
        from.forEach {
            put(it.key, it.value)
        }
    }

    override fun remove(key: String): Any? {
        // The old value is read before removal so it can be returned.
        val removed = nbt.func_74781_a(key).getValue()
        nbt.func_82580_o(key)
        return removed
    }
}
