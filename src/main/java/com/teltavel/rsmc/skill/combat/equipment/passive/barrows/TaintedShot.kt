/*
 * On a ranged hit that passes the Barrows gate with the full Karil kit, sets the target's
 * field_70172_ad to 0. It also resets the attacker's lastAttack cooldown to 0 and broadcasts that
 * reset to all clients.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.barrows

import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetCooldown
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect
import net.minecraft.entity.LivingEntity
import net.minecraftforge.fml.network.PacketDistributor

object TaintedShot : PassiveEffect {
    override fun onDamage(entity: LivingEntity, target: LivingEntity, event: CombatDamageEvent) {
        if (!doBarrowsEffect(
                entity,
                event.type,
                CombatTypes.ranged,
                ItemLibrary.kit_karil
            )
        ) return

        target.field_70172_ad = 0
        // The server's copy is reset first. The packet below sends the same key and the same 0
        // value to clients so their copies match.
        entity.setCooldown("lastAttack", 0L)

        RSMCPacketHandler.send(
            PacketDistributor.ALL.noArg(),
            SetCooldown(entity.func_145782_y(), "lastAttack", 0L)
        )

    }
}
