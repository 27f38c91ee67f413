package com.teltavel.rsmc

import com.mojang.authlib.GameProfile
import host.Game
import host.Launcher
import java.io.File
import java.util.UUID
import net.minecraft.entity.player.ServerPlayerEntity

/** The shared test fixture: loads the mod through the launcher, as the host does, and starts worlds. */
object Fixture {
    private var loaded = false

    /** The player of the last [start]. */
    lateinit var player: ServerPlayerEntity
        private set

    /** Loads the mod (once per test run), then starts a fresh server and world with a new player logged in. */
    fun start(): ServerPlayerEntity {
        // The mod is loaded once per test run; every start still gets a fresh server.
        if (!loaded) {
            loaded = true
            Launcher.loadMod()
        }
        // A random UUID per start, so no two starts share a player's saved data.
        player = Launcher.startServer(File("."), GameProfile(UUID.randomUUID(), "Player"))
        return player
    }

    /** Runs a typed command as the player; returns what the player was told meanwhile. */
    fun command(line: String): List<String> {
        // Counted before the command, so only what it caused is returned.
        val before = player.receivedMessages.size
        Game.command(player, line)
        return player.receivedMessages.drop(before).map { it.string }
    }

    /** Ends the session as the launcher does at the end of input: server stopping, logout, world save. */
    fun stop() = Launcher.stopServer(player.server)
}
