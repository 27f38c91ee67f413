/*
 * Sums every skill's total experience and formats the sum with DECIMAL_FORMAT for display.
 */
package com.teltavel.rsmc.screen.skills

import com.teltavel.rsmc.skill.Skill

internal object ScreenSkillsCreateSkillBoxesClosure2 : (List<Skill>) -> String {
    override fun invoke(skills: List<Skill>): String {
        return DECIMAL_FORMAT.format(skills.sumOf { it.totalExperience })
    }
}
