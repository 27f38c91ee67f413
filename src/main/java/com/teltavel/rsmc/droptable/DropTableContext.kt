/*
 * Carries target, optional attacker, random source and luck through each drop lookup.
 */
package com.teltavel.rsmc.droptable

import net.minecraft.entity.LivingEntity
import java.util.Random

data class DropTableContext(
    val target: LivingEntity,
    val attacker: LivingEntity?,
    val random: Random,
    val luck: Float,
)
