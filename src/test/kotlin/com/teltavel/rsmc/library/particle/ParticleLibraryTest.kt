/*
 * Sends hurt and heal packets from the server player to the client in the same JVM and checks the
 * splat particles they create. Then spawns spell particles directly and checks their count and
 * colour.
 */
package com.teltavel.rsmc.library.particle

import com.teltavel.rsmc.ClientFixture
import com.teltavel.rsmc.ClientFixture.field
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.packets.EntityHealHurtMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.particle.ParticleSplat
import com.teltavel.rsmc.particle.doRSMCParticles
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.client.Minecraft
import net.minecraft.client.particle.SpellParticle
import net.minecraftforge.fml.network.PacketDistributor
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ParticleLibraryTest {
    private val particles = Minecraft.func_71410_x().field_71452_i

    @AfterEach
    fun stop() = Fixture.stop()

    @Test
    fun `the server's hit and heal numbers show over the entity it names, and spell particles take the spell's colours`() {
        val client = ClientFixture.start()
        val server = Fixture.player
        // -7 is a hit and 3 a heal; each send must add its splat as the newest particle, which is
        // why last() is read.
        for (amount in listOf(-7f, 3f)) {
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with { server }, EntityHealHurtMessage(client.func_145782_y(), amount))
            val splat = particles.particles().last() as ParticleSplat
            assertEquals(amount.toInt(), splat.amount)
            // The splat's position field, read by name through ClientFixture.field, must equal the
            // value computed from the client entity the packet named, so the number shows over
            // that entity.
            assertEquals(client.field_70163_u + client.func_213302_cg(), splat.field("field_187127_g"))
        }

        val before = particles.particles().size
        doRSMCParticles(listOf(WeightedObject(1f, Triple(0.25, 0.5, 0.75))), 4, client.field_70170_p, 0.0, 70.0, 0.0, 1.0)
        // drop(before) keeps only the new particles; four are asked for with a single weighted
        // colour, and the first spark must carry its three components as floats.
        val sparks = particles.particles().drop(before).map { it as SpellParticle }
        assertEquals(4, sparks.size)
        assertEquals(listOf(0.25f, 0.5f, 0.75f), listOf("field_70552_h", "field_70553_i", "field_70551_j").map { sparks[0].field(it) })
    }
}
