package com.teltavel.rsmc.skill

/**
 * The most recent experience gain, shown on the HUD from [startTime] (game time).
 */
data class SkillMessage(val skill: Skill, val exp: Double, val startTime: Long)
