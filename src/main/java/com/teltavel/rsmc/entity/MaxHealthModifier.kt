package com.teltavel.rsmc.entity

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import java.util.UUID
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.ai.attributes.AttributeModifier

/**
 * Gives living entities 10 health per Constitution level on top of their base.
 */
object MaxHealthModifier {
    private val uuid = UUID.fromString("4a3b6b1c-5e0f-4f7a-9d2e-3c1b8f6a2d10")

    fun updateMaxHealth(entity: LivingEntity) {
        val attribute = entity.func_110148_a(SharedMonsterAttributes.field_111267_a)
        // Removing by the fixed UUID first keeps repeated calls from stacking modifiers.
        attribute.func_188479_b(uuid)
        // Constitution 7 adds 70 on top of the base.
        val amount = entity.rsmc.skills[Skills.CONSTITUTION].currentLevel * 10.0
        attribute.func_111121_a(AttributeModifier(uuid, "rsmc.constitution", amount, AttributeModifier.Operation.ADDITION))
        if (entity.func_110143_aJ() > entity.func_110138_aP()) {
            entity.func_70606_j(entity.func_110138_aP())
        }
    }
}
