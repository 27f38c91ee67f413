package com.teltavel.rsmc.container

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.packets.OpenSpellBookScreen
import com.teltavel.rsmc.skill.Skills
import host.Game
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SpellBookTest {
    @AfterEach
    fun stop() = Fixture.stop()

    // ContainerSpellBook: 0 the staff or tablet slot, 1-36 the inventory, 37-81 the spell grid, then the book and page buttons
    @Test
    fun `bind the first spell to the player, then make its tablet from a tablet base and the runes`() {
        val player = Fixture.start()
        player.rsmc.skills.getSkill(Skills.MAGIC).setCurrentLevel(99)
        OpenSpellBookScreen.handleServer(OpenSpellBookScreen, player)
        val book = player.field_71070_bA as ContainerSpellBook
        val spell = book.selectedSpellBook.spells.first { it.tabletColor != null }
        val button = 37 + book.selectedSpellBook.spells.indexOf(spell)

        Game.clickSlot(player, button, 0, ClickType.PICKUP)
        assertEquals(spell, player.rsmc.spellBook.boundSpell)

        spell.runes.forEach { player.field_71071_by.func_70441_a(it.func_77946_l()) }
        book.func_75139_a(0).func_75215_d(ItemStack(Items.field_221585_m))
        val xp = player.rsmc.skills.getSkill(Skills.MAGIC).totalExperience
        Game.clickSlot(player, button, 0, ClickType.PICKUP)

        assertTrue((0 until 36).any { player.field_71071_by.func_70301_a(it).func_77973_b() == ItemLibrary.item_spell_tablet })
        assertTrue(book.func_75139_a(0).func_75211_c().func_190926_b())
        assertTrue(player.rsmc.skills.getSkill(Skills.MAGIC).totalExperience > xp)
    }
}
