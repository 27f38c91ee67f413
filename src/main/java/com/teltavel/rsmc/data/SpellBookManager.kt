/*
 * Saves and loads the bound spell by its name, together with the spell book index, in a compound
 * tag; read resolves the name through MagicSpells.getItem.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import net.minecraft.nbt.CompoundNBT

/**
 * The player's open spell book and the spell bound for casting
 */
class SpellBookManager {
    var boundSpell: MagicSpell? = null
    var currentSpellBookIndex: Int = 0

    fun write(tag: CompoundNBT) {
        // A null boundSpell writes no key, so a later read sets it back to null.
        boundSpell?.let { tag.func_74778_a("boundSpell", it.name) }
        tag.func_74768_a("currentSpellBookIndex", currentSpellBookIndex)
    }

    fun read(tag: CompoundNBT) {
        boundSpell = if (tag.func_74764_b("boundSpell")) MagicSpells.getItem(tag.func_74779_i("boundSpell")) else null
        currentSpellBookIndex = tag.func_74762_e("currentSpellBookIndex")
    }
}
