package com.teltavel.rsmc.entity

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.reflect.ReplaceAttributes
import com.teltavel.rsmc.skill.Skills
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class MaxHealthModifierTest {
    @Test
    fun maxHealthFollowsConstitutionAboveTheVanillaCap() {
        ReplaceAttributes.replace()
        val player = Fixture.start()
        val constitution = player.rsmc.skills[Skills.CONSTITUTION]
        val previous = constitution.currentLevel

        constitution.setCurrentLevel(150)
        constitution.onLevelChange(previous, player)

        // 10 health per level on top of the base 20, past vanilla's 1024
        assertEquals(1520f, player.func_110138_aP())
        Fixture.stop()
    }
}
