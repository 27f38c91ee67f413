/*
 * On a melee hit that passes the Barrows gate with the full Torag kit, moves up to 20 special
 * energy from the target to the attacker. It then broadcasts both entities' new totals to all
 * clients, target first.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.barrows

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetSpecialEnergy
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect
import net.minecraft.entity.LivingEntity
import net.minecraftforge.fml.network.PacketDistributor
import kotlin.math.min

object Corruption : PassiveEffect {
    override fun onDamage(
        entity: LivingEntity,
        target: LivingEntity,
        event: CombatDamageEvent
    ) {
        if (!doBarrowsEffect(
                entity,
                event.type,
                CombatTypes.melee,
                ItemLibrary.kit_torag
            )
        ) return

        // The amount is capped by what the target holds. With 12.5 energy, 12.5 is stolen and the
        // target is left at 0. With 50, 20 is stolen.
        val stolen = min(target.rsmc.specialEnergy, 20.0)
        target.rsmc.specialEnergy -= stolen

        RSMCPacketHandler.send(
            PacketDistributor.ALL.noArg(),
            SetSpecialEnergy(target.func_145782_y(), target.rsmc.specialEnergy)
        )

        // The attacker gains exactly what the target lost, with no upper limit applied here.
        entity.rsmc.specialEnergy += stolen

        RSMCPacketHandler.send(
            PacketDistributor.ALL.noArg(),
            SetSpecialEnergy(entity.func_145782_y(), entity.rsmc.specialEnergy)
        )
    }
}
