/*
 * Builds a leaderboard of totals across all skills on the server when it receives a request for
 * one. The packet carries only the board type. The server sums each entry's current levels and
 * total experience over every skill through Leaderboards.getLeaderboardElements, then sorts the
 * entries from highest to lowest. It answers only the requesting player with an OpenLeaderboard
 * packet, whose title is built from the type's key.
 */
package com.teltavel.rsmc.packets.leaderboard

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.Leaderboards
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.fml.network.PacketDistributor

class RequestTotalLeaderboard(private val type: Leaderboards.Type) {

    companion object : GenericPacketHandler<RequestTotalLeaderboard>() {

        override fun getMessageClass() = RequestTotalLeaderboard::class.java

        override fun encode(packet: RequestTotalLeaderboard, buffer: PacketBuffer) {
            buffer.func_179249_a(packet.type)
        }

        override fun decode(buffer: PacketBuffer): RequestTotalLeaderboard {
            val type = buffer.func_179257_a(Leaderboards.Type::class.java)
            return RequestTotalLeaderboard(type)
        }

        override fun handleServer(packet: RequestTotalLeaderboard, player: ServerPlayerEntity?) {
            // The lambda turns each skills record into a (summed level, summed experience) pair.
            // The result is copied into a mutable list so that it can be sorted in place.
            val leaders = Leaderboards.getLeaderboardElements(player) { skills ->
                val sumLevel = Skills.sumOf { skills[it].currentLevel }
                val sumExp = Skills.sumOf { skills[it].totalExperience }
                Pair(sumLevel, sumExp)
            }
                .toMutableList()

            if (packet.type == Leaderboards.Type.LEVEL) {
                // Level boards rank entries by summed level, highest first, and break ties by
                // summed experience. For example, two entries at level 50 with 1,000 and 2,000
                // experience put the 2,000 entry first.
                leaders.sortWith { a, b ->
                    if (a.level != b.level)
                        -a.level.compareTo(b.level)
                    else
                        -a.exp.compareTo(b.exp)
                }
            } else {
                // Every other type ranks entries by experience alone; negating compareTo turns the
                // natural ascending order into descending order.
                leaders.sortWith { a, b -> -a.exp.compareTo(b.exp) }
            }
            RSMCPacketHandler.send(
                PacketDistributor.PLAYER.with { player },
                OpenLeaderboard(TranslationTextComponent("gui.leaderboard.${packet.type.key}"), leaders)
            )
        }
    }

}
