/*
 * Sums every skill's current level and returns it as decimal text; an empty list gives "0".
 */
package com.teltavel.rsmc.screen.skills

import com.teltavel.rsmc.skill.Skill

internal object ScreenSkillsCreateSkillBoxesClosure : (List<Skill>) -> String {
    override fun invoke(skills: List<Skill>): String {
        return skills.sumOf { it.currentLevel }.toString()
    }
}
