package com.teltavel.rsmc.reflect

import net.minecraft.entity.SharedMonsterAttributes
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ReplaceAttributesTest {
    @Test
    fun maxHealthIsNoLongerCappedAt1024() {
        ReplaceAttributes.replace()

        // Constitution gives 10 health a level, so level 500 needs 5000
        assertEquals(5000.0, SharedMonsterAttributes.field_111267_a.clampValue(5000.0))
        assertEquals("generic.maxHealth", SharedMonsterAttributes.field_111267_a.name)
    }
}
