package com.teltavel.rsmc.packets.spells

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.SpellCaster
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraft.util.Hand

/**
 * Sent by a client when its player casts their bound spell; the server casts it.
 */
class CastSpellMessage(val hand: Hand) {
    companion object : GenericPacketHandler<CastSpellMessage>() {
        override fun getMessageClass() = CastSpellMessage::class.java

        override fun encode(packet: CastSpellMessage, buffer: PacketBuffer) {
            // The hand goes as its ordinal, so both sides must share the same Hand order.
            buffer.writeInt(packet.hand.ordinal)
        }

        override fun decode(buffer: PacketBuffer) = CastSpellMessage(Hand.values()[buffer.readInt()])

        override fun handleServer(packet: CastSpellMessage, player: ServerPlayerEntity?) {
            player ?: return
            MagicUtils.castSpell(player, getBoundSpell(player, packet.hand), packet.hand)
        }

        /**
         * The spell bound to the spell caster in [hand], else the one bound to the player.
         */
        fun getBoundSpell(player: PlayerEntity, hand: Hand): MagicSpell? {
            val stack = player.func_184586_b(hand)
            // Only a SpellCaster item can override the spell bound in the book.
            if (stack.func_77973_b() is SpellCaster) {
                // A missing tag, no boundSpell entry, or a name MagicSpells can't find all fall
                // through to the player's spell book.
                stack.func_77978_p()?.func_74779_i("boundSpell")?.let { MagicSpells.getItem(it) }?.let { return it }
            }
            return player.rsmc.spellBook.boundSpell
        }
    }
}
