/*
 * On each damaging hit, drains the target's prayer points by one fortieth of the damage and
 * broadcasts the target's updated prayer data to every client. It reports itself incompatible with
 * overhead prayers.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.prayer.SendPrayersMessage
import net.minecraft.entity.LivingEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraftforge.fml.network.PacketDistributor

object PrayerSmite : PrayerBehavior {

    override fun onDamage(entity: LivingEntity, target: LivingEntity, event: CombatDamageEvent) {
        // Drain the target's prayer points by a fraction of the damage dealt
        val points = event.amount / 40f
        // Zero or negative damage changes nothing and sends no packet, while 20 damage drains 0.5
        // points.
        if (points <= 0f) return
        val prayer = target.rsmc.prayer
        prayer.prayerPoints -= points
        val nbt = CompoundNBT()
        prayer.writeToNBT(nbt)
        RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), SendPrayersMessage(target.func_145782_y(), nbt))
    }

    override fun isCompatible(other: Prayer): Boolean {
        return !other.overhead
    }

}
