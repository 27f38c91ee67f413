package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.plugins.PluginObject
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.SlayerMonsterScript
import com.teltavel.rsmc.scripts.wrapped.BooleanMessageResult
import com.teltavel.rsmc.skill.SkillRequirements

/**
 * A monster that takes a Slayer level to attack.
 */
class SlayerMonster(
    val requirements: SkillRequirements,
    private val scripts: List<SlayerMonsterScript>
) : PluginObject {

    /**
     * Whether [attacker] may attack [victim]: refused by the first script that says no, with its message.
     */
    fun attemptAttack(attacker: EntityWrapper, victim: EntityWrapper, world: WorldWrapper): BooleanMessageResult {
        for (script in scripts) {
            // A script that returns null has no say, and the next script is still asked.
            val result = script.attemptAttack(attacker, victim, world) ?: continue
            // The first refusal wins, so later scripts are not asked.
            if (!result.success) return result
        }
        // Allowed when no script refused, including when there are no scripts.
        return BooleanMessageResult(true, null)
    }

    override fun onRemoved() {
        scripts.forEach { it.cleanup() }
    }
}
