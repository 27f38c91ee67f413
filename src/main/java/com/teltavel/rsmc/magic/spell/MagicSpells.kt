/*
 * Keeps the plugin spells by name and groups them into spell books by spellBookName. addSpell and
 * removeSpell keep both collections in step. A book is created with its first spell and dropped
 * when its last spell leaves.
 */
package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.magic.SpellBook
import com.teltavel.rsmc.plugins.PluginDataManager

object MagicSpells : PluginDataManager<String, MagicSpell>() {

    private val books = LinkedHashMap<String, SpellBook>()

    /**
     * The spell books in the order their first spell was added.
     */
    val spellBooks: List<SpellBook>
        get() = books.values.toList()

    /**
     * An index outside the list returns a new, empty book named Standard, which is not stored in
     * books.
     */
    fun getSpellBook(index: Int): SpellBook = spellBooks.getOrNull(index) ?: SpellBook("Standard")

    fun addSpell(name: String, spell: MagicSpell) {
        // Removing first means that re-adding a name replaces the old spell, even in a different
        // book, and leaves no stale copy behind.
        removeSpell(name)
        addItem(name, spell)
        books.getOrPut(spell.spellBookName) { SpellBook(spell.spellBookName) }.spells.add(spell)
    }

    fun removeSpell(name: String) {
        val spell = getItem(name) ?: return
        removeItem(name)
        val book = books[spell.spellBookName] ?: return
        book.spells.remove(spell)
        if (book.spells.isEmpty()) books.remove(spell.spellBookName)
    }
}
