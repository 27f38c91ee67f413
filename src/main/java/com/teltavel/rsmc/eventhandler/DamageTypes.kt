package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes

/**
 * Combat types of the damage sources that are neither projectile nor magic damage, by damage type name.
 * Players and mobs hitting directly fight in melee.
 */
val DAMAGE_TYPES: Map<String, CombatType> = mapOf(
    "player" to CombatTypes.melee,
    "mob" to CombatTypes.melee
)
