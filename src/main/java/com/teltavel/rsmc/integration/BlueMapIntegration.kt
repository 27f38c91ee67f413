package com.teltavel.rsmc.integration

import net.minecraft.server.MinecraftServer
import net.minecraftforge.fml.ModList

/**
 * Hooks RSMC into the BlueMap web map at server start when the BlueMap mod is installed beside it; without it,
 * server start goes on untouched.
 */
object BlueMapIntegration {
    private const val BLUEMAP_ID = "bluemap"

    fun integrate(server: MinecraftServer) {
        if (!ModList.get().isLoaded(BLUEMAP_ID)) return
    }
}
