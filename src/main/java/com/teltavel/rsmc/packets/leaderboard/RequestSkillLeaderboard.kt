/*
 * Client-to-server request for one skill's ranking, answered with an OpenLeaderboard sent only to
 * the requesting player. The skill travels as its name, and decode looks that name up again in
 * Skills. handleServer collects each entry's level and total experience for the skill through
 * Leaderboards.getLeaderboardElements. It sorts them by experience, highest first, and replies
 * with a translated title naming the skill.
 */
package com.teltavel.rsmc.packets.leaderboard

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.Leaderboards
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.fml.network.PacketDistributor

/**
 * Asks the server for the ranking of one skill; it answers with [OpenLeaderboard].
 */
class RequestSkillLeaderboard(private val skill: SkillBase) {

    companion object : GenericPacketHandler<RequestSkillLeaderboard>() {

        override fun getMessageClass() = RequestSkillLeaderboard::class.java

        override fun encode(packet: RequestSkillLeaderboard, buffer: PacketBuffer) {
            buffer.func_180714_a(packet.skill.name)
        }

        override fun decode(buffer: PacketBuffer): RequestSkillLeaderboard {
            // A name that isn't in Skills makes the !! throw during decode.
            val skill = Skills[buffer.func_218666_n()]!!
            return RequestSkillLeaderboard(skill)
        }

        override fun handleServer(packet: RequestSkillLeaderboard, player: ServerPlayerEntity?) {
            val leaders = Leaderboards.getLeaderboardElements(player) { skills ->
                val skill = skills[packet.skill]
                Pair(skill.currentLevel, skill.totalExperience)
            }
                .sortedByDescending { it.exp }

            RSMCPacketHandler.send(
                PacketDistributor.PLAYER.with { player },
                OpenLeaderboard(TranslationTextComponent("gui.leaderboard.skill", packet.skill.displayName), leaders)
            )
        }
    }
}
