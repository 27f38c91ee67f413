/*
 * Three plain states, INACTIVE, ACTIVE and PROCESSING, with no data or behavior attached.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

enum class SpecialAttackState {
    INACTIVE, ACTIVE, PROCESSING
}
