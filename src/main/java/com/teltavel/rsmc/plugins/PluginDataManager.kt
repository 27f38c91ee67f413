package com.teltavel.rsmc.plugins

/**
 * Keeps the content plugins add, by key.
 */
open class PluginDataManager<K, V> {

    private val items = LinkedHashMap<K, V>()

    val allItems: Collection<V>
        get() = items.values

    init {
        PluginDataManagers.register(this)
    }

    fun addItem(key: K, value: V) {
        // Removing first gives the old value onRemoved before the new one's onAdded, and moves the
        // key to the end of the order.
        removeItem(key)
        items[key] = value
        (value as? PluginObject)?.onAdded()
    }

    fun removeItem(key: K) {
        val value = items.remove(key) ?: return
        (value as? PluginObject)?.onRemoved()
    }

    fun getItem(key: K): V? = items[key]

    /**
     * Called once every plugin has loaded.
     */
    open fun postLoad() {}
}
