package com.teltavel.rsmc.script

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.plugins.TestPlugins
import host.Game
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SpellScriptTest {
    @Test
    fun `a spell's script stops its cast by its properties`() {
        TestPlugins.clear()
        TestPlugins.write("spells", "gate.js" to "function shouldSpellBeCast(args) { return properties.open && args.world != null }",
            "spells.json" to """{"spells": [
                {"name": "t_open", "globalDelay": 0, "scripts": [{"name": "gate.js", "properties": {"open": true}}]},
                {"name": "t_shut", "globalDelay": 0, "scripts": [{"name": "gate.js", "properties": {"open": false}}]}]}""")
        val player = Fixture.start()

        fun cast(spell: String): ActionResultType {
            player.func_184611_a(Hand.MAIN_HAND, ItemLibrary.item_spell_tablet.makeTablet(MagicSpells.getItem(spell)!!))
            return Game.useItem(player, Hand.MAIN_HAND)
        }
        val shut = cast("t_shut")
        val open = cast("t_open")
        Fixture.stop()
        TestPlugins.clear()

        assertEquals(ActionResultType.PASS, shut)
        assertEquals(ActionResultType.SUCCESS, open)
    }
}
