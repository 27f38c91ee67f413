package com.teltavel.rsmc.screen.tooltip

import net.minecraft.client.Minecraft
import net.minecraft.item.ItemStack

/**
 * A tooltip grid of item stacks, [columns] wide and [rows] high, 18 pixels a cell.
 * A cell with several stacks shows them in turn, one a second.
 */
class TooltipItemStacks(val stacks: Array<Array<ItemStack>>, val columns: Int, val rows: Int) : TooltipItem {

    /** One stack a cell, laid out row by row. */
    constructor(stacks: Array<ItemStack>, columns: Int, rows: Int) : this(stacks.map { arrayOf(it) }.toTypedArray(), columns, rows)

    /** One row of stacks. */
    constructor(stacks: Array<ItemStack>) : this(stacks, stacks.size, 1)

    override val width: Int
        get() = columns * 18

    override val height: Int
        get() = rows * 18

    override fun render(x: Int, y: Int, color: Int) {
        val itemRenderer = Minecraft.func_71410_x().func_175599_af()
        // Wall-clock seconds drive the cycling: a cell of 3 stacks shows stack 7 % 3 = 1 at second
        // 7.
        val seconds = (System.currentTimeMillis() / 1000).toInt()
        stacks.forEachIndexed { i, cell ->
            if (cell.isEmpty()) return@forEachIndexed
            // Row by row: with 3 columns, index 4 lands in column 1, row 1.
            itemRenderer.func_180450_b(cell[seconds % cell.size], x + (i % columns) * 18, y + (i / columns) * 18)
        }
    }
}
