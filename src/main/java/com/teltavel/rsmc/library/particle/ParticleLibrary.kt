package com.teltavel.rsmc.library.particle

import com.teltavel.rsmc.library.Library
import com.teltavel.rsmc.particle.ParticleSplatData
import net.minecraft.particles.BasicParticleType
import net.minecraft.particles.ParticleType
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object ParticleLibrary : Library<ParticleType<*>>() {
    /** Coloured spell sparkles; the particle's speed carries its red, green and blue. */
    val spell: BasicParticleType = BasicParticleType(false) pre "spell"

    /** The damage or heal number over an entity. */
    val splat: ParticleType<ParticleSplatData> = ParticleType(false, ParticleSplatData.DESERIALIZER) pre "splat"

    @SubscribeEvent
    fun onRegisterParticles(event: RegistryEvent.Register<ParticleType<*>>) = onRegister(event)
}
