package com.teltavel.rsmc.util

import net.minecraft.nbt.ListNBT

class NBTList(private val list: ListNBT): MutableList<Any?> {
    override val size: Int
        get() = list.size
    override fun contains(element: Any?): Boolean
        = getInbt(element)?.let { list.contains(it) } ?: false
    override fun containsAll(elements: Collection<Any?>): Boolean
        = list.containsAll(elements.mapNotNull { getInbt(it) })

    override fun get(index: Int): Any? = getValue(list[index])

    override fun indexOf(element: Any?): Int
        = getInbt(element)?.let { list.indexOf(it) } ?: -1

    override fun isEmpty(): Boolean
        = list.isEmpty()

    // Converts each tag to its value while still removing through the backing list
    override fun iterator(): MutableIterator<Any?> {
        val inner = list.iterator()
        return object : MutableIterator<Any?> {
            override fun hasNext() = inner.hasNext()
            override fun next() = getValue(inner.next())
            override fun remove() = inner.remove()
        }
    }

    override fun lastIndexOf(element: Any?): Int
        = getInbt(element)?.let { list.lastIndexOf(it) } ?: -1

    override fun add(element: Any?): Boolean = getInbt(element)?.let { list.add(it) } ?: false

    override fun add(index: Int, element: Any?) {
        getInbt(element)?.let { list.add(index, it) }
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean
        = list.addAll(index, elements.mapNotNull { getInbt(it) })

    override fun addAll(elements: Collection<Any?>): Boolean = list.addAll(elements.mapNotNull { getInbt(it) })

    override fun clear() { list.clear() }

    // Iterates over a converted copy, so changes through it don't reach the backing list
    override fun listIterator(): MutableListIterator<Any?>
        = list.map { getValue(it) }.toMutableList().listIterator()

    override fun listIterator(index: Int): MutableListIterator<Any?>
        = list.map{ getValue(it) }.toMutableList().listIterator(index)

    override fun remove(element: Any?): Boolean = getInbt(element)?.let { list.remove(it) } ?: false

    override fun removeAll(elements: Collection<Any?>): Boolean = list.removeAll(elements.mapNotNull { getInbt(it) })

    override fun removeAt(index: Int): Any? = getValue(list.removeAt(index))

    override fun retainAll(elements: Collection<Any?>): Boolean
        = list.retainAll(elements.mapNotNull{ getInbt(it) })

    override fun set(index: Int, element: Any?): Any?
        = getInbt(element)?.let { getValue(list.set(index, it)) }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        return list.subList(fromIndex, toIndex).map { getValue(it) }.toMutableList()
    }
}
