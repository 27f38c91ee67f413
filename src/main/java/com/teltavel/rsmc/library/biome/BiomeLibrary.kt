package com.teltavel.rsmc.library.biome

import com.teltavel.rsmc.library.Library
import net.minecraft.world.biome.Biome
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** The mod's biomes: the bare biome of the runecrafting dimensions (no ores or vegetation of its own). */
object BiomeLibrary : Library<Biome>() {

    /**
     * Forwarding the event registers every biome queued with pre, such as the one below.
     */
    @SubscribeEvent
    fun onRegisterBiomes(event: RegistryEvent.Register<Biome>) = onRegister(event)

    val biome_runecrafting = Biome(Biome.Category.NONE) pre "biome_runecrafting"
}
