/*
 * Supplier that returns the wrapped player cast to ServerPlayerEntity; get throws
 * ClassCastException for any other kind of PlayerEntity.
 */
package com.teltavel.rsmc.command

import java.util.function.Supplier

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity

internal class CommandSetLevelSetLevelClosure(private val player: PlayerEntity) : Supplier<ServerPlayerEntity> {
    override fun get(): ServerPlayerEntity {
        return player as ServerPlayerEntity
    }
}
