package com.teltavel.rsmc.statuseffects

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.packets.ApplyStatusEffectMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SendStatusEffectsMessage
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.StatusEffectScript
import host.Game
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StatusEffectSyncTest {
    /** Ends the effect on its second run. */
    private object TwoRuns : StatusEffectScript("two_runs") {
        var expired = false

        override fun tick(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {
            if (effect.age >= 2) effect.isActive = false
        }

        override fun onEffectExpired(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {
            expired = true
        }
    }

    @Test
    fun clientsAreToldOfTheEffectAndOfEachChange() {
        val player = Fixture.start()
        StatusEffects.addItem("two_runs", StatusEffect("two_runs", listOf(TwoRuns)))
        StatusEffects.applyStatusEffectToEntity(StatusEffectInstance("two_runs", 1), player)
        repeat(4) { Game.tick(player.field_70170_p) }

        val sent = RSMCPacketHandler.channel.sentTo(player)
        assertEquals("two_runs", sent.filterIsInstance<ApplyStatusEffectMessage>().single().instance.effectId)
        // the state after each run: active, ended, then gone
        val states = sent.filterIsInstance<SendStatusEffectsMessage>().map { it.nbt.func_74775_l("two_runs").func_74767_n("active") to it.nbt.func_74764_b("two_runs") }
        assertEquals(listOf(true to true, false to true, false to false), states)
        assertTrue(TwoRuns.expired)
        assertNull(StatusEffects.getStatusEffectFromEntity("two_runs", player))
        StatusEffects.removeItem("two_runs")
        Fixture.stop()
    }
}
