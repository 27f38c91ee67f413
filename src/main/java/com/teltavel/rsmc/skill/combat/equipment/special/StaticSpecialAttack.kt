package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.data.rsmc
import net.minecraft.entity.LivingEntity

/**
 * A special attack that always costs the same amount of special energy.
 */
open class StaticSpecialAttack(private val energyCost: Double) : SpecialAttack {
    override fun canUse(entity: LivingEntity): Boolean {
        return entity.rsmc.specialEnergy >= energyCost
    }

    /**
     * Does not check the balance, so call canUse first or energy can fall below zero.
     */
    override fun useEnergy(entity: LivingEntity) {
        entity.rsmc.specialEnergy -= energyCost
    }
}
