/*
 * Tests spells and status effects defined by plugin JSON and scripts, which TestPlugins writes
 * before each fixture start. A spell is cast either through Game.useItem with a spell tablet in
 * the main hand or by handling CastSpellMessage on the server. Results are captured first, so
 * TestPlugins.clear or stop runs before the assertions.
 */
package com.teltavel.rsmc.script

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.packets.spells.CastSpellMessage
import com.teltavel.rsmc.plugins.TestPlugins
import com.teltavel.rsmc.scripting.getWrapped
import com.teltavel.rsmc.skill.Skills
import host.Game
import net.minecraft.entity.EntityType
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SpellScriptTest {
    @Test
    fun `a spell's script stops its cast by its properties`() {
        TestPlugins.clear()
        // Both spells share gate.js but pass different properties, so the script's properties
        // object decides the cast: open true gives SUCCESS, open false gives PASS.
        TestPlugins.write("spells", "gate.js" to "function shouldSpellBeCast(args) { return properties.open && args.world != null }",
            "spells.json" to """{"spells": [
                {"name": "t_open", "globalDelay": 0, "scripts": [{"name": "gate.js", "properties": {"open": true}}]},
                {"name": "t_shut", "globalDelay": 0, "scripts": [{"name": "gate.js", "properties": {"open": false}}]}]}""")
        val player = Fixture.start()

        // Each cast passes a fresh tablet with Hand.MAIN_HAND before the use, so the second cast
        // does not depend on what the first left behind.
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

    @Test
    fun `a projectile spell that leaves out isFriendly is a combat spell, its XP split by the fighting style`() {
        TestPlugins.clear()
        TestPlugins.write("spells", "spells.json" to """{"spells": [{"name": "t_bolt", "globalDelay": 0, "projectile": {},
            "requirements": [{"skill": "magic", "level": 1, "exp": 20}]}]}""")
        val player = Fixture.start()
        val magic = player.rsmc.skills[Skills.MAGIC]
        // Level 1 meets the requirement's level, and before is read after setting it, so only the
        // cast's experience is measured.
        magic.setCurrentLevel(1)
        val before = magic.totalExperience
        player.rsmc.spellBook.boundSpell = MagicSpells.getItem("t_bolt")

        CastSpellMessage.handleServer(CastSpellMessage(Hand.MAIN_HAND), player)
        TestPlugins.stop()

        // The requirement gives 20 exp. With projectile set and isFriendly left out, the spell
        // counts as combat, and the fighting-style split leaves 10.0 of it in Magic.
        assertEquals(10.0, magic.totalExperience - before, 1e-6)
    }

    @Test
    fun `a spell's script applies a status effect to its caster and to the undead mob it hits, unless the effect refuses`() {
        TestPlugins.clear()
        TestPlugins.write("effects",
            "burn.js" to "function tick(args) { if (args.effect.age >= 20) args.effect.setActive(false) }",
            "ward.js" to "function shouldEffectBeApplied(args) { return false }",
            "fire.js" to """function onSpellCast(args) { args.caster.applyStatusEffect("t_burn", 1, {}); args.caster.applyStatusEffect("t_ward", 1, {}); return true }
                function onImpactEntity(args) { if (args.target.isUndead()) args.target.applyStatusEffect("t_burn", 1, {}); return true }""",
            "effects.json" to """{"effects": [{"name": "t_burn", "scripts": [{"name": "burn.js"}]}, {"name": "t_ward", "scripts": [{"name": "ward.js"}]}],
                "spells": [{"name": "t_fire", "globalDelay": 0, "projectile": {"velocity": 1.0, "isFriendly": true}, "runes": [{"id": "minecraft:feather"}],
                    "scripts": [{"name": "fire.js"}]}]}""")
        val player = Fixture.start()
        val world = player.field_70170_p
        // three blocks in front of the player, who looks along +z
        val zombie = EntityType.ZOMBIE.create(world)
        // The zombie stands 3 blocks away, inside the 4.0 radius of the look-around check, so the
        // closest living entity found from it is the player.
        zombie.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v + 3)
        world.func_217376_c(zombie)
        // a script's look-around from the zombie reaches back along -z to the player
        assertSame(player, zombie.getWrapped().getClosestLivingEntity(4.0)?.entity)

        player.func_184611_a(Hand.MAIN_HAND, ItemLibrary.item_spell_tablet.makeTablet(MagicSpells.getItem("t_fire")!!))
        // fire.js runs on cast: the caster gets t_burn, while t_ward is refused because ward.js
        // returns false from shouldEffectBeApplied.
        Game.useItem(player, Hand.MAIN_HAND)
        // a tablet casts without the spell's runes, and is used up
        assertTrue(player.func_184614_ca().func_190926_b())
        assertNotNull(player.getWrapped().getStatusEffect("t_burn"))
        assertNull(player.getWrapped().getStatusEffect("t_ward"))
        // Ten ticks give the projectile, at velocity 1.0, time to cover the 3 blocks and burn the
        // zombie, which is undead.
        repeat(10) { Game.tick(world) }
        assertNotNull(zombie.getWrapped().getStatusEffect("t_burn"))
        // it ends after 20 ticks
        repeat(30) { Game.tick(world) }
        // After 40 ticks both burns have ended. The player's was applied at the cast and the
        // zombie's within the first 10 ticks, so each is at least 30 ticks old, past burn.js's
        // age-20 cut-off.
        val ended = listOf(player.getWrapped().getStatusEffect("t_burn"), zombie.getWrapped().getStatusEffect("t_burn"))
        TestPlugins.stop()

        assertEquals(listOf(null, null), ended)
    }
}
