/*
 * Immutable leaderboard row that can be written to a network buffer and read back from one. Its
 * two-line tooltip of level and experience is built once, at construction.
 */
package com.teltavel.rsmc.screen.skills.leaderboard

import net.minecraft.network.PacketBuffer
import net.minecraft.util.text.TranslationTextComponent
import java.text.DecimalFormat
import java.util.UUID

data class LeaderboardElement (
    val uuid: UUID,
    val displayName: String,
    val level: Int,
    val exp: Double
) {
    val tooltip: List<TranslationTextComponent> = listOf(
        TranslationTextComponent("gui.leaderboard.tooltip.level", level),
        TranslationTextComponent("gui.leaderboard.tooltip.experience", DECIMAL_FORMAT.format(exp)),
    )


    companion object {
        // Groups thousands and keeps at most one decimal, so 12345.67 shows as 12,345.7.
        private val DECIMAL_FORMAT = DecimalFormat("#,###.#")
        // The fields must be written in the same order decode reads them: UUID, name, level, then
        // exp.
        fun encode(element: LeaderboardElement, buf: PacketBuffer) {
            buf.func_179252_a(element.uuid)
            buf.func_180714_a(element.displayName)
            buf.writeInt(element.level)
            buf.writeDouble(element.exp)
        }
        fun decode(buf: PacketBuffer): LeaderboardElement {
            return LeaderboardElement(
                buf.func_179253_g(),
                buf.func_150789_c(Short.MAX_VALUE.toInt()),
                buf.readInt(),
                buf.readDouble()
            )
        }
    }
}
