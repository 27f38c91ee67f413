/*
 * When a hit leaves its target barely alive, this drains all prayer points, broadcasts the new
 * prayer state to all clients, and applies a heal of a quarter of the effective Prayer level. It
 * will not combine with overhead prayers.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.prayer.SendPrayersMessage
import com.teltavel.rsmc.skill.Skills
import net.minecraft.entity.LivingEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraftforge.fml.network.PacketDistributor
import kotlin.math.floor

object PrayerRedemption : PrayerBehavior {

    override fun isCompatible(other: Prayer) = !other.overhead

    override fun onDamaged(entity: LivingEntity, attacker: LivingEntity, event: CombatDamageEvent) {
        val max = entity.func_110138_aP()
        val remainingHealth = entity.func_110143_aJ() - event.amount
        // Only triggers when the hit leaves the entity alive below 10% of its max health
        if (remainingHealth < 0 || remainingHealth / max >= 0.1f) return

        // Points are zeroed before writeToNBT, so the broadcast tag carries the drained value.
        entity.rsmc.prayer.apply {
            prayerPoints = 0.0
            val tag = CompoundNBT()
            writeToNBT(tag)
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), SendPrayersMessage(entity.func_145782_y(), tag))
        }

        // For example, effective level 43 gives 10.75, which is floored to 10.
        val healAmount = floor(entity.rsmc.skills[Skills.PRAYER].effectiveLevel * 0.25)
        entity.func_70691_i(healAmount.toFloat())
    }
}
