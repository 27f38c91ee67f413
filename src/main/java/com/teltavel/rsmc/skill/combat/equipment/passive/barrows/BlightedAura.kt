/*
 * On a magic hit that passes the Barrows gate with the full Ahrim kit, lowers the target's
 * Strength boost by up to 5 before damage is applied. It then broadcasts the change to every
 * client.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.barrows

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetSkillBoost
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect
import net.minecraft.entity.LivingEntity
import net.minecraftforge.fml.network.PacketDistributor
import kotlin.math.min

object BlightedAura : PassiveEffect {
    override fun onDamage(entity: LivingEntity, target: LivingEntity, event: CombatDamageEvent) {
        if (!doBarrowsEffect(
                entity,
                event.type,
                CombatTypes.magic,
                ItemLibrary.kit_ahrim
            )
        ) return

        val skill = target.rsmc.skills.get(Skills.STRENGTH)
        // The drop is capped at the current effective level: a level of 3 gives a boost of -3, and
        // a level of 40 gives -5.
        val boost = -min(skill.effectiveLevel, 5)
        skill.boostLevel(boost)

        RSMCPacketHandler.send(
            PacketDistributor.ALL.noArg(),
            SetSkillBoost(target.func_145782_y(), Skills.STRENGTH.name, boost)
        )
    }
}
