/*
 * Declares the mod's two particle types and connects them through two events. The registry event
 * registers the types through the inherited onRegister. The factory event then binds each type to
 * the factory that creates its particles on the client.
 */
package com.teltavel.rsmc.library.particle

import com.teltavel.rsmc.library.Library
import com.teltavel.rsmc.particle.ParticleSplat
import com.teltavel.rsmc.particle.ParticleSplatData
import net.minecraft.client.Minecraft
import net.minecraft.client.particle.SpellParticle
import net.minecraft.particles.BasicParticleType
import net.minecraft.particles.ParticleType
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object ParticleLibrary : Library<ParticleType<*>>() {
    /** Coloured spell sparkles; the particle's speed carries its red, green and blue. */
    val spell: BasicParticleType = BasicParticleType(false) pre "spell"

    /** The damage or heal number over an entity. */
    val splat: ParticleType<ParticleSplatData> = ParticleType(false, ParticleSplatData.DESERIALIZER) pre "splat"

    /**
     * Delegates to Library.onRegister with the particle-type registry event.
     */
    @SubscribeEvent
    fun onRegisterParticles(event: RegistryEvent.Register<ParticleType<*>>) = onRegister(event)

    @SubscribeEvent
    fun onRegisterFactories(event: ParticleFactoryRegisterEvent) {
        val particles = Minecraft.func_71410_x().field_71452_i
        // spell reuses the vanilla SpellParticle.MobFactory, which is why its colour travels in
        // the particle's speed.
        particles.func_215234_a(spell, SpellParticle::MobFactory)
        // splat is bound to ParticleSplat.Factory, which receives the ParticleSplatData carrying
        // the number.
        particles.func_199283_a(splat, ParticleSplat.Factory)
    }
}
