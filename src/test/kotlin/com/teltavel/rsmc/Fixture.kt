package com.teltavel.rsmc

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.event.external.ScriptEventHandlers
import host.Game
import host.Launcher
import java.io.File
import java.util.UUID
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext

/**
 * The shared test fixture: does what the program does to join the parts. Until RSMC.kt compiles it
 * registers the handlers RSMC registers (those in the build so far) and fires the loading events the
 * host fires; once the launcher finds the @Mod class, it loads the mod through the launcher instead.
 */
object Fixture {
    private var loaded = false

    /** The player of the last [start]. */
    lateinit var player: ServerPlayerEntity
        private set

    /** The handlers RSMC's constructor registers, as far as they are in the build: add each as it joins. */
    private fun registerHandlers(forgeBus: IEventBus, modBus: IEventBus) {
        forgeBus.register(ScriptEventHandlers)
    }

    /** Loads the mod (once per test run), then starts a fresh server and world with a new player logged in. */
    fun start(): ServerPlayerEntity {
        if (!loaded) {
            loaded = true
            if (Launcher.loadMod() == null) {
                registerHandlers(MinecraftForge.EVENT_BUS, FMLJavaModLoadingContext.get().modEventBus)
                Launcher.fireModEvents()
            }
        }
        player = Launcher.startServer(File("."), GameProfile(UUID.randomUUID(), "Player"))
        return player
    }

    /** Runs a typed command as the player; returns what the player was told meanwhile. */
    fun command(line: String): List<String> {
        val before = player.receivedMessages.size
        Game.command(player, line)
        return player.receivedMessages.drop(before).map { it.string }
    }

    /** Ends the session as the launcher does at the end of input: server stopping, logout, world save. */
    fun stop() = Launcher.stopServer(player.server)
}
