package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.rsmc
import net.minecraft.entity.LivingEntity

/**
 * Prayer's level-change hook: like Constitution's heal, each level gained adds the 10 prayer points it raises the maximum by.
 */
object SkillsPRAYERClosure : (Int, Int, LivingEntity) -> Unit {
    override fun invoke(oldLevel: Int, newLevel: Int, entity: LivingEntity) {
        // A level drop gives a negative amount: going from 6 to 4 adds -20.0 points.
        entity.rsmc.prayer.addPoints((newLevel - oldLevel) * 10.0)
    }
}
