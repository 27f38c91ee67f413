package com.teltavel.rsmc.magic

import com.teltavel.rsmc.magic.spell.MagicSpell

/**
 * The spells of one spell book, shown page by page in a grid.
 */
class SpellBook(val name: String) {
    val spells = ArrayList<MagicSpell>()

    /**
     * Pages round up and there is always one: 46 spells gives (46 + 44) / 45 = 2 pages, and an
     * empty book gives 1.
     */
    val pageCount: Int
        get() = maxOf(1, (spells.size + grid.size - 1) / grid.size)

    class Grid(val width: Int, val height: Int) {
        val size = width * height
    }

    companion object {
        /**
         * Every book shares this 9 by 5 grid, so a page holds 45 spells.
         */
        val grid = Grid(9, 5)
    }
}
