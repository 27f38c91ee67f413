package com.teltavel.rsmc.library

import net.minecraft.util.ResourceLocation
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.registries.IForgeRegistryEntry

/**
 * A registry library: entries are named `rsmc:<name>` when created ([pre]) and registered together when the
 * registry event of their type is fired ([onRegister]).
 */
abstract class Library<T : IForgeRegistryEntry<T>> {

    /**
     * Entries are kept in creation order, and onRegister registers them in that order.
     */
    private val entries = ArrayList<T>()

    val allEntries: List<T> get() = entries

    fun <E : T> pre(entry: E, name: String): E = pre(entry, ResourceLocation(RSMC_ID, name))

    fun <E : T> pre(entry: E, location: ResourceLocation): E {
        // The name is set before queuing, so every queued entry is registered under it.
        entry.setRegistryName(location)
        entries += entry
        return entry
    }

    @JvmName("preInfix")
    infix fun <E : T> E.pre(name: String): E = pre(this, name)

    fun onRegister(event: RegistryEvent.Register<T>) {
        entries.forEach(event.registry::register)
    }

    companion object {
        const val RSMC_ID = "rsmc"
    }
}
