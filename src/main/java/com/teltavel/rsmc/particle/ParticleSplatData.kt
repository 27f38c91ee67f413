/*
 * Particle options carrying one int for the splat particle type from ParticleLibrary. Over the
 * network, write and DESERIALIZER.read exchange that int directly. As text, getParameters produces
 * the registry name, a space and then the amount.
 */
package com.teltavel.rsmc.particle

import com.mojang.brigadier.StringReader
import com.teltavel.rsmc.library.particle.ParticleLibrary
import net.minecraft.network.PacketBuffer
import net.minecraft.particles.IParticleData
import net.minecraft.particles.ParticleType

/**
 * The number a splat shows: damage below zero, healing above, zero for a miss.
 */
class ParticleSplatData(val amount: Int) : IParticleData {
    override fun getType(): ParticleType<ParticleSplatData> = ParticleLibrary.splat

    override fun write(buffer: PacketBuffer) {
        buffer.writeInt(amount)
    }

    override fun getParameters() = "${getType().registryName} $amount"

    companion object {
        val DESERIALIZER = object : IParticleData.IDeserializer<ParticleSplatData> {
            override fun deserialize(type: ParticleType<ParticleSplatData>, reader: StringReader): ParticleSplatData {
                // A space must come before the number, matching the separator getParameters
                // writes; for example " -5" gives amount -5.
                reader.expect(' ')
                return ParticleSplatData(reader.readInt())
            }

            override fun read(type: ParticleType<ParticleSplatData>, buffer: PacketBuffer) = ParticleSplatData(buffer.readInt())
        }
    }
}
