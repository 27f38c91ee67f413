package com.teltavel.rsmc

import com.teltavel.rsmc.screen.ScreenContainer
import net.minecraft.client.Minecraft
import net.minecraft.client.entity.player.ClientPlayerEntity
import net.minecraft.world.World
import net.minecraft.world.dimension.DimensionType
import net.minecraft.world.storage.WorldInfo

/** The stand-in client of the fixture's player: a client world and a client player with the same profile, as Minecraft's own. */
object ClientFixture {
    /** Starts the fixture (server and player), then its client; returns the client's player. */
    fun start(): ClientPlayerEntity {
        val server = Fixture.start()
        val world = World(WorldInfo(), DimensionType.OVERWORLD, true)
        val client = ClientPlayerEntity(world, server.func_146103_bH())
        // Given the server player's entity id, so the same id names both players.
        client.func_145769_d(server.func_145782_y())
        world.func_217376_c(client)
        val minecraft = Minecraft.func_71410_x()
        minecraft.field_71439_g = client
        minecraft.field_71441_e = world
        // Starts with no screen open.
        minecraft.func_147108_a(null)
        return client
    }

    /** The client's side of the window whose screen the client shows. */
    fun window(): Any? = (Minecraft.func_71410_x().field_71462_r as ScreenContainer<*>).field("window")

    /** A private field of a screen or its part: what it holds, where nothing draws it. */
    fun Any.field(name: String): Any? {
        // Walks up the superclasses, since a parent may declare the field. Throws when no class
        // declares it.
        val owner = generateSequence<Class<*>>(javaClass) { it.superclass }.first { c -> c.declaredFields.any { it.name == name } }
        return owner.getDeclaredField(name).also { it.isAccessible = true }.get(this)
    }
}
