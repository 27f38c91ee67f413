package com.teltavel.rsmc.util

/**
 * A registry of named objects, iterated in registration order and looked up by name
 */
abstract class IterableObject<T : NamedObject> : Iterable<T> {
    private val objects = LinkedHashMap<String, T>()

    protected fun register(obj: T): T {
        // A name registered again replaces the object but keeps its first place in iteration
        // order.
        objects[obj.name] = obj
        return obj
    }

    operator fun get(name: String): T? = objects[name]

    override fun iterator(): Iterator<T> = objects.values.iterator()
}
