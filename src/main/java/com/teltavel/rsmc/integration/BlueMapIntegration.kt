package com.teltavel.rsmc.integration

import net.minecraft.server.MinecraftServer

/**
 * Hooks RSMC into the BlueMap web map at server start when the BlueMap mod is installed beside it.
 * Its API is not part of this build, so there is nothing to hook into and the call does nothing.
 */
object BlueMapIntegration {
    fun integrate(server: MinecraftServer) {
    }
}
