/*
 * Checks that applying a scripted status effect to a player sends one apply message and then a
 * state message for every script run. It does this by recording what RSMCPacketHandler.channel
 * sent to the player over eight ticks. The script's tick deactivates the effect once its age
 * reaches 6, and onEffectExpired marks the effect's data. The test therefore also sees the expiry
 * callback and the effect's removal from the entity.
 */
package com.teltavel.rsmc.statuseffects

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.packets.ApplyStatusEffectMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SendStatusEffectsMessage
import com.teltavel.rsmc.plugins.TestPlugins
import host.Game
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class StatusEffectSyncTest {
    @Test
    fun clientsAreToldOfTheEffectAndOfEachChange() {
        TestPlugins.clear()
        // ends the effect on its second run
        TestPlugins.write("effects", "two_runs.js" to """function tick(args) { if (args.effect.age >= 6) args.effect.setActive(false) }
                function onEffectExpired(args) { args.effect.data.put('expired', true) }""",
            "effects.json" to """{"effects": [{"name": "two_runs", "scripts": [{"name": "two_runs.js"}]}]}""")
        val player = Fixture.start()
        val instance = StatusEffectInstance("two_runs", 3)
        StatusEffects.applyStatusEffectToEntity(instance, player)
        // Eight ticks pass both script runs and the removal that the assertions below expect.
        repeat(8) { Game.tick(player.field_70170_p) }

        val sent = RSMCPacketHandler.channel.sentTo(player)
        assertEquals("two_runs", sent.filterIsInstance<ApplyStatusEffectMessage>().single().instance.effectId)
        // spacing 3: the scripts run at ages 3 and 6 only, each run sends the state (the second ends it), then it is gone
        val states = sent.filterIsInstance<SendStatusEffectsMessage>().map { it.nbt.func_74775_l("two_runs").let { e -> e.func_74762_e("age") to e.func_74767_n("active") } }
        assertEquals(listOf(3 to true, 6 to false, 0 to false), states)
        assertEquals(true, instance.data["expired"])
        assertNull(StatusEffects.getStatusEffectFromEntity("two_runs", player))
        TestPlugins.stop()
    }
}
