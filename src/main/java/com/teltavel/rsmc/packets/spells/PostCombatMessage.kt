/*
 * Replays a spell projectile's post-hit hook on a client, together with the amount dealt. The
 * packet carries three entity ids (attacker, victim and spell projectile) plus the amount, written
 * and read in that order. handleClient resolves all three ids in the client world and calls the
 * spell's onCombatEntityPost with wrapped entities and world.
 */
package com.teltavel.rsmc.packets.spells

import com.teltavel.rsmc.entity.EntityProjectileSpell
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.getWrapped
import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer

/**
 * Runs a spell's after-hit scripts on clients too.
 */
class PostCombatMessage(private val attackerId: Int, private val victimId: Int, private val spellId: Int, val amount: Float) {
    companion object : GenericPacketHandler<PostCombatMessage>() {
        override fun getMessageClass() = PostCombatMessage::class.java

        override fun encode(packet: PostCombatMessage, buffer: PacketBuffer) {
            buffer.writeInt(packet.attackerId)
            buffer.writeInt(packet.victimId)
            buffer.writeInt(packet.spellId)
            buffer.writeFloat(packet.amount)
        }

        override fun decode(buffer: PacketBuffer) = buffer.run {
            PostCombatMessage(readInt(), readInt(), readInt(), readFloat())
        }

        override fun handleClient(packet: PostCombatMessage): Unit = Minecraft.func_71410_x().run {
            val world = this.field_71441_e
            val attacker = world.func_73045_a(packet.attackerId) ?: return
            val victim = world.func_73045_a(packet.victimId) ?: return
            // The handler returns if any id is missing or the third entity isn't an
            // EntityProjectileSpell.
            val spell = world.func_73045_a(packet.spellId) as? EntityProjectileSpell ?: return
            // A projectile whose magicSpell is null skips the hook through the safe call.
            spell.magicSpell?.onCombatEntityPost(attacker.getWrapped(), spell.getWrapped(), victim.getWrapped(), WorldWrapper(world), packet.amount)
        }
    }
}
