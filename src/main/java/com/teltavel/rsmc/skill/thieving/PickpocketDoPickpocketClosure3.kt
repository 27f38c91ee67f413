/*
 * A Supplier that returns the player it was constructed with on every call.
 */
package com.teltavel.rsmc.skill.thieving

import java.util.function.Supplier

import net.minecraft.entity.player.ServerPlayerEntity

internal class PickpocketDoPickpocketClosure3(private val player: ServerPlayerEntity) : Supplier<ServerPlayerEntity> {
    override fun get(): ServerPlayerEntity {
        return player
    }
}
