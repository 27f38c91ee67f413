/*
 * Cancelable event whose exp starts equal to originalExp; listeners change exp while originalExp
 * keeps the starting amount.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import com.teltavel.rsmc.skill.Skill
import net.minecraft.entity.LivingEntity

class GainExpEvent(entity: LivingEntity, val skill: Skill, val originalExp: Double) : RSMCEntityEvent(entity) {
    var exp = originalExp

    override fun isCancelable(): Boolean {
        return true
    }
}
