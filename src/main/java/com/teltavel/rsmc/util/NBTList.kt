/*
 * Presents a ListNBT as a MutableList of plain values without copying it. Reads pass each stored
 * tag through getValue, and writes and searches first turn the element into a tag with getInbt. An
 * element for which getInbt gives null is never stored or found, so contains answers false,
 * indexOf -1 and add false, and the bulk methods drop it before delegating. subList returns a
 * detached converted copy, so edits to it do not reach the backing list.
 */
package com.teltavel.rsmc.util

import net.minecraft.nbt.ListNBT

class NBTList(private val list: ListNBT): MutableList<Any?> {
    override val size: Int
        get() = list.size
    override fun contains(element: Any?): Boolean
        = element.getInbt()?.let { list.contains(it) } ?: false
    /**
     * Elements that give null are dropped first, so containsAll(listOf(x)) for such an x checks an
     * empty collection and returns true.
     */
    override fun containsAll(elements: Collection<Any?>): Boolean
        = list.containsAll(elements.mapNotNull { it.getInbt() })

    override fun get(index: Int): Any? = list[index].getValue()

    override fun indexOf(element: Any?): Int
        = element.getInbt()?.let { list.indexOf(it) } ?: -1

    override fun isEmpty(): Boolean
        = list.isEmpty()

    // Converts each tag to its value while still removing through the backing list
    override fun iterator(): MutableIterator<Any?> {
        val inner = list.iterator()
        return object : MutableIterator<Any?> {
            override fun hasNext() = inner.hasNext()
            override fun next() = inner.next().getValue()
            override fun remove() = inner.remove()
        }
    }

    override fun lastIndexOf(element: Any?): Int
        = element.getInbt()?.let { list.lastIndexOf(it) } ?: -1

    override fun add(element: Any?): Boolean = element.getInbt()?.let { list.add(it) } ?: false

    override fun add(index: Int, element: Any?) {
        // An element giving null is ignored without error, and nothing is inserted.
        element.getInbt()?.let { list.add(index, it) }
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean
        = list.addAll(index, elements.mapNotNull { it.getInbt() })

    override fun addAll(elements: Collection<Any?>): Boolean = list.addAll(elements.mapNotNull { it.getInbt() })

    override fun clear() { list.clear() }

    // Iterates over a converted copy, so changes through it don't reach the backing list
    override fun listIterator(): MutableListIterator<Any?>
        = list.map { it.getValue() }.toMutableList().listIterator()

    override fun listIterator(index: Int): MutableListIterator<Any?>
        = list.map{ it.getValue() }.toMutableList().listIterator(index)

    override fun remove(element: Any?): Boolean = element.getInbt()?.let { list.remove(it) } ?: false

    override fun removeAll(elements: Collection<Any?>): Boolean = list.removeAll(elements.mapNotNull { it.getInbt() })

    override fun removeAt(index: Int): Any? = list.removeAt(index).getValue()

    override fun retainAll(elements: Collection<Any?>): Boolean
        = list.retainAll(elements.mapNotNull{ it.getInbt() })

    /**
     * With an element that cannot be converted, nothing changes and null is returned instead of
     * the old value.
     */
    override fun set(index: Int, element: Any?): Any?
        = element.getInbt()?.let { list.set(index, it).getValue() }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        return list.subList(fromIndex, toIndex).map { it.getValue() }.toMutableList()
    }
}
