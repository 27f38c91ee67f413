/*
 * Special attack adding 0.25 to melee accuracy. On a damaging hit it switches off the victim's
 * prayer and broadcasts the victim's whole prayer state to all clients, keyed by the victim's
 * func_145782_y id.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.prayer.SendPrayersMessage
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.entity.LivingEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraftforge.fml.network.PacketDistributor

object SeverSpecialAttack : StaticSpecialAttack(55.0) {
    override fun getBoost(entity: LivingEntity, target: LivingEntity, stat: EquipmentStat): Double {
        return if (stat == EquipmentStats.accuracyMelee) 0.25 else 0.0
    }

    override fun onDamage(event: CombatDamageEvent) {
        val victim = event.entityLiving
        val prayer = victim.rsmc.prayer
        // No packet is sent when prayer is already off, so a broadcast happens only when the flag
        // actually changes.
        if (!prayer.active) return
        prayer.active = false
        // The prayer data is written into a fresh tag after the flag is cleared, so the packet
        // carries the inactive state.
        val tag = CompoundNBT()
        prayer.writeToNBT(tag)
        RSMCPacketHandler.send(
            PacketDistributor.ALL.noArg(),
            SendPrayersMessage(victim.func_145782_y(), tag)
        )
    }
}
