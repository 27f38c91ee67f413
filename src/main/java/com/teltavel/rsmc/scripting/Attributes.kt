/*
 * Gathers a fixed set of SharedMonsterAttributes fields and the three AttributeModifier.Operation
 * values into one object, so callers can reach them by readable constant names.
 */
package com.teltavel.rsmc.scripting

import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.ai.attributes.AttributeModifier

object Attributes {
    @JvmStatic val MAX_HEALTH = SharedMonsterAttributes.field_111267_a
    @JvmStatic val FOLLOW_RANGE = SharedMonsterAttributes.field_111265_b
    @JvmStatic val KNOCKBACK_RESISTANCE = SharedMonsterAttributes.field_111266_c
    @JvmStatic val MOVEMENT_SPEED = SharedMonsterAttributes.field_111263_d
    @JvmStatic val FLYING_SPEED = SharedMonsterAttributes.field_193334_e
    @JvmStatic val ATTACK_DAMAGE = SharedMonsterAttributes.field_111264_e
    @JvmStatic val ATTACK_KNOCKBACK = SharedMonsterAttributes.field_221120_g
    @JvmStatic val ATTACK_SPEED = SharedMonsterAttributes.field_188790_f
    @JvmStatic val ARMOR = SharedMonsterAttributes.field_188791_g
    @JvmStatic val ARMOR_TOUGHNESS = SharedMonsterAttributes.field_189429_h
    @JvmStatic val LUCK = SharedMonsterAttributes.field_188792_h

    /**
     * Each of these holds the enum constant itself, so equality checks against
     * AttributeModifier.Operation values still match.
     */
    @JvmStatic val ADDITION = AttributeModifier.Operation.ADDITION
    @JvmStatic val MULTIPLY_BASE = AttributeModifier.Operation.MULTIPLY_BASE
    @JvmStatic val MULTIPLY_TOTAL = AttributeModifier.Operation.MULTIPLY_TOTAL
}
