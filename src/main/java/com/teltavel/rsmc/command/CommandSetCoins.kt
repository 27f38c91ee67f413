/*
 * Registers rsmccoins with a player and an int amount, gated by func_197034_c(2). setCoins stores
 * the amount in the player's rsmc goldPieces and then sends a SetPlayerCoinsMessage to that player
 * alone through PacketDistributor.PLAYER.
 */
package com.teltavel.rsmc.command

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetPlayerCoinsMessage
import com.mojang.brigadier.CommandDispatcher
import net.minecraft.command.CommandSource
import net.minecraft.command.Commands
import net.minecraft.command.arguments.EntityArgument
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraftforge.fml.network.PacketDistributor

object CommandSetCoins : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSource>) {
        val command = Commands.func_197057_a("rsmccoins")
                .requires { it.func_197034_c(2) }
                .then(playerArg("player")
                        .then(intArg("amount")
                                .executes {
                                    setCoins(EntityArgument.func_197089_d(it, "player"), getInt(it, "amount"))
                                }))
        dispatcher.register(command)
    }

    fun setCoins(player: ServerPlayerEntity, amount: Int): Int {
        // Overwrites rather than adds: a player holding 120 who is given amount 50 ends with 50,
        // not 170.
        player.rsmc.goldPieces = amount
        // The message carries amount itself rather than reading goldPieces back, so it matches the
        // value just stored.
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player }, SetPlayerCoinsMessage(amount))
        return 1
    }
}
