/*
 * Writes a plugin folder holding one spell, starts the server, and opens the spell book container
 * on the book that contains that spell. It then drives the container with clicks. The spell can be
 * bound to the player only once the Magic level is met. It can be bound to a staff placed in slot
 * 0. With a tablet base in slot 0, it makes a spell tablet from the runes, with Magic XP. The
 * folder is written before Fixture.start, because the spell must be found in MagicSpells after the
 * start. The folder is deleted and the fixture stopped after each test.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.packets.OpenSpellBookScreen
import com.teltavel.rsmc.skill.Skills
import host.Game
import java.io.File
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SpellBookTest {
    private val plugin = File("./rsmc/plugins/spell-book-test")

    @AfterEach
    fun stop() {
        plugin.deleteRecursively()
        Fixture.stop()
    }

    // ContainerSpellBook: 0 the staff or tablet slot, 1-36 the inventory, 37-81 the spell grid, then the book and page buttons
    @Test
    fun `bind a plugin's spell to the player and to a staff, then make its tablet from a tablet base and runes, with XP`() {
        plugin.mkdirs()
        // The spell needs Magic 5 and two air runes. These two figures are why Magic is set to 5
        // and two runes are given later.
        File(plugin, "spells.json").writeText("""{"spells": [{"name": "test_bolt", "requirements": [{"skill": "magic", "level": 5, "exp": 10}],
            "runes": [{"id": "rsmc:item_rune_air", "count": 2}], "tabletColor": "#3366FF"}]}""")
        val player = Fixture.start()
        val inventory = player.field_71071_by
        val spell = MagicSpells.spellBooks.flatMap { it.spells }.first { it.name == "test_bolt" }
        // The book holding the spell is selected before the screen opens, so selectedSpellBook is
        // that book when the button index is worked out.
        player.rsmc.spellBook.currentSpellBookIndex = MagicSpells.spellBooks.indexOfFirst { spell in it.spells }
        OpenSpellBookScreen.handleServer(OpenSpellBookScreen, player)
        val book = player.field_71070_bA as ContainerSpellBook
        // Spell buttons start at slot 37, so a spell at index 2 of the book would be slot 39.
        val button = 37 + book.selectedSpellBook.spells.indexOf(spell)

        // below the spell's Magic level it can't be bound
        Game.clickSlot(player, button, 0, ClickType.PICKUP)
        assertNull(player.rsmc.spellBook.boundSpell)
        player.rsmc.skills.getSkill(Skills.MAGIC).setCurrentLevel(5)
        Game.clickSlot(player, button, 0, ClickType.PICKUP)
        assertEquals(spell, player.rsmc.spellBook.boundSpell)

        inventory.func_70437_b(ItemStack(ItemLibrary.item_staff_ancient))
        // The staff goes into slot 0 and the spell is clicked again. The spell's name must then
        // appear under "boundSpell" in the staff's tag.
        Game.clickSlot(player, 0, 0, ClickType.PICKUP)
        Game.clickSlot(player, button, 0, ClickType.PICKUP)
        assertEquals("test_bolt", book.func_75139_a(0).func_75211_c().func_77978_p()!!.func_74779_i("boundSpell"))
        // Clicking slot 0 again takes the staff back out, so the slot is free for the tablet base.
        Game.clickSlot(player, 0, 0, ClickType.PICKUP)

        inventory.func_70437_b(ItemStack(Items.field_221585_m))
        Game.clickSlot(player, 0, 0, ClickType.PICKUP)
        inventory.func_70441_a(ItemLibrary.kit_air.rune stack 2)
        player.field_70170_p.worldInfo.gameTime = 100
        val xp = player.rsmc.skills.getSkill(Skills.MAGIC).totalExperience
        Game.clickSlot(player, button, 0, ClickType.PICKUP)

        // Worked figures: two runes given and two required, so none remain. The tablet base in
        // slot 0 is used up and a spell tablet appears in the inventory.
        assertTrue(inventory.field_70462_a.any { it.func_77973_b() == ItemLibrary.item_spell_tablet })
        assertTrue(inventory.field_70462_a.none { it.func_77973_b() == ItemLibrary.kit_air.rune })
        assertTrue(book.func_75139_a(0).func_75211_c().func_190926_b())
        assertTrue(player.rsmc.skills.getSkill(Skills.MAGIC).totalExperience > xp)
    }
}
