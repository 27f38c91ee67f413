/*
 * Builds skill data, returning null if the skill name is absent or unknown. Level and exp default
 * to zero.
 */
package com.teltavel.rsmc.plugins.json.common

import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.Skills

class SkillDef(
    val skill: String?,
    val level: Int?,
    val exp: Double?
) {
    fun getSkillData(): SkillData? {
        val base = Skills.get(skill ?: return null) ?: return null
        return SkillData(base, level ?: 0, exp ?: 0.0)
    }
}
