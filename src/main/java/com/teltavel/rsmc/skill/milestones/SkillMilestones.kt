/*
 * Holds the list of milestones, filled once when the object is first used. Per-skill milestones at
 * levels 10 to 200 get red, green and blue fireworks. Total-level milestones from 50 to 5000 get
 * yellow, magenta and cyan. triggerMilestones checks every registered milestone against the player
 * and skill, so one call can fire several milestones.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.skill.Skill
import net.minecraft.entity.player.PlayerEntity

object SkillMilestones {
    private val milestones = mutableListOf<SkillMilestone>()
    private val levelColors = intArrayOf(Colors.COLOR_RED, Colors.COLOR_GREEN, Colors.COLOR_BLUE)
    private val totalColors = intArrayOf(Colors.COLOR_YELLOW, Colors.COLOR_MAGENTA, Colors.COLOR_CYAN)
    private val allSkillsColors = intArrayOf(Colors.COLOR_ORANGE, Colors.COLOR_BLACK, Colors.COLOR_WHITE)

    /**
     * Kotlin runs initializers in textual order, so the list and colour arrays above are set
     * before these calls use them. If this block were moved above them, it would read them before
     * they are initialized.
     */
    init {
        arrayOf(10, 50, 100, 150, 200).forEach { skill(it) }
        arrayOf(50, 100, 250, 500, 1000, 2000, 5000).forEach { total(it) }
    }

    private fun skill(level: Int) {
        addMilestone(levelColors, LevelTrigger(level))
    }

    private fun total(level: Int) {
        addMilestone(totalColors, TotalLevelTrigger(level))
    }

    @Suppress("unused")
    private fun all(level: Int) {
        addMilestone(allSkillsColors, AllSkillsTrigger(level))
    }

    private fun addMilestone(colors: IntArray, trigger: MilestoneTrigger) {
        SkillMilestone(colors, trigger).also { milestones.add(it) }
    }

    fun triggerMilestones(entity: PlayerEntity, skill: Skill) {
        // Milestones run in the order they were added: all per-skill milestones first, then the
        // total-level ones.
        milestones.forEach {
            it.attemptTrigger(entity, skill)
        }
    }
}
