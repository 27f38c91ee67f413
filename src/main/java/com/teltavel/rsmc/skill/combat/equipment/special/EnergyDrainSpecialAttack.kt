/*
 * Special attack that adds 0.25 to melee accuracy and, on each damaging hit, moves special energy
 * and then stamina from victim to attacker. onDamage calls stealEnergy once per pool, picking the
 * pool through a receiver function on RSMCData and the packet type through a constructor
 * reference. Each transfer then broadcasts the new values of both entities to all clients.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.StaticPointManager
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetSpecialEnergy
import com.teltavel.rsmc.packets.SetStamina
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.entity.LivingEntity
import net.minecraftforge.fml.network.PacketDistributor
import kotlin.math.min

object EnergyDrainSpecialAttack : StaticSpecialAttack(50.0) {
    override fun getBoost(entity: LivingEntity, target: LivingEntity, stat: EquipmentStat): Double {
        return if (stat == EquipmentStats.accuracyMelee) 0.25 else 0.0
    }

    override fun onDamage(event: CombatDamageEvent) {
        val attacker = event.attacker
        val victim = event.entityLiving
        stealEnergy(attacker,victim, 25.0, ::SetSpecialEnergy, RSMCData::special)
        stealEnergy(attacker, victim, 20.0, ::SetStamina, RSMCData::stamina)
    }

    private fun stealEnergy(
        attacker: LivingEntity,
        victim: LivingEntity,
        maxSteal: Double,
        message: (Int, Double) -> Any,
        getTarget: RSMCData.() -> StaticPointManager
    ) {
        val victimTarget = victim.rsmc.getTarget()
        val attackerTarget = attacker.rsmc.getTarget()
        // Caps the transfer at what the victim holds, so this never drives its value below zero: a
        // victim at 12 stamina loses 12, not 20, and the attacker gains the same 12.
        val amount = min(victimTarget.value, maxSteal)
        victimTarget.value -= amount
        attackerTarget.value += amount
        // message gets the entity id from func_145782_y and the value after the transfer; victim
        // and attacker each get their own packet.
        RSMCPacketHandler.send(
            PacketDistributor.ALL.noArg(),
            message(
                victim.func_145782_y(),
                victimTarget.value,
            )
        )

        RSMCPacketHandler.send(
            PacketDistributor.ALL.noArg(),
            message(
                attacker.func_145782_y(),
                attackerTarget.value,
            )
        )
    }
}
