/*
 * Server-to-client reply that carries a leaderboard title and its ranked rows and shows them as a
 * ScreenLeaderboard. encode writes the title, then the row count, then each row through
 * LeaderboardElement.encode. decode mirrors that order, so the rows keep whatever order the sender
 * sorted them in.
 */
package com.teltavel.rsmc.packets.leaderboard

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.teltavel.rsmc.screen.skills.leaderboard.LeaderboardElement
import com.teltavel.rsmc.screen.skills.leaderboard.ScreenLeaderboard
import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer
import net.minecraft.util.text.ITextComponent

/**
 * A ranking from the server, shown over the skills screen that asked for it.
 */
class OpenLeaderboard(private val title: ITextComponent, private val elements: List<LeaderboardElement>) {

    companion object : GenericPacketHandler<OpenLeaderboard>() {

        override fun getMessageClass() = OpenLeaderboard::class.java

        override fun encode(packet: OpenLeaderboard, buffer: PacketBuffer) {
            buffer.func_179256_a(packet.title)
            buffer.writeInt(packet.elements.size)
            packet.elements.forEach { LeaderboardElement.encode(it, buffer) }
        }

        override fun decode(buffer: PacketBuffer): OpenLeaderboard {
            val title = buffer.func_179258_d()
            val elements = List(buffer.readInt()) { LeaderboardElement.decode(buffer) }
            return OpenLeaderboard(title, elements)
        }

        override fun handleClient(packet: OpenLeaderboard) {
            val minecraft = Minecraft.func_71410_x()
            // A reply that arrives after the player has left the skills screen is dropped instead
            // of opening the leaderboard over some other screen.
            val skillsScreen = minecraft.field_71462_r as? ScreenSkills ?: return
            // The skills screen that was open is passed along with the title and rows.
            minecraft.func_147108_a(ScreenLeaderboard(packet.title, packet.elements, skillsScreen))
        }
    }
}
