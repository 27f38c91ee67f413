/*
 * A level-change hook that does nothing when a level changes.
 */
package com.teltavel.rsmc.skill

import net.minecraft.entity.LivingEntity

object SkillsSkillClosure : (Int, Int, LivingEntity) -> Unit {
    override fun invoke(oldLevel: Int, newLevel: Int, entity: LivingEntity) {
    }
}
